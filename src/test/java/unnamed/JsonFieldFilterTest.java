/*
 * Serializes objects through fastjson with a JsonFieldFilter, then compares the key sets of the
 * parsed result.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * JsonFieldFilter keeps the @JSONField names declared by its own class and lets
 * objects of other classes through whole.
 */
public class JsonFieldFilterTest {

    public static class TaggedAdBean extends StatisticsAdBean {
        @JSONField(name = "tag")
        private String tag = "t";

        private String note = "n";

        public String getTag() {
            return tag;
        }

        public String getNote() {
            return note;
        }
    }

    @Test
    public void keepsOnlyOwnJsonFieldNames() {
        TaggedAdBean bean = new TaggedAdBean();
        bean.setPlacementKey("p");
        bean.setPriority(2);

        JSONObject all = JSON.parseObject(JSON.toJSONString(bean, new JsonFieldFilter(StatisticsAdBean.class)));
        // With the parent as the filter class, the subclass's tag and note drop out, and bid_mode
        // appears even though the test never sets it.
        assertEquals(new HashSet<>(Arrays.asList("placement_key", "priority", "bid_mode")), all.keySet());

        JSONObject own = JSON.parseObject(JSON.toJSONString(bean, new JsonFieldFilter(TaggedAdBean.class)));
        // note has a getter but no @JSONField, so the subclass filter drops it too.
        assertEquals(new HashSet<>(Arrays.asList("tag")), own.keySet());
    }

    @Test
    public void otherClassesPassThrough() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("anything", 1);
        map.put("note", "x");
        // The map's keys come out in the LinkedHashMap's insertion order, "note" included.
        String json = JSON.toJSONString(map, new JsonFieldFilter(StatisticsAdBean.class));
        assertEquals("{\"anything\":1,\"note\":\"x\"}", json);
    }
}
