package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;
import com.quavafen.template.StringDecryptor;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsBean;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public class JsonFieldFilter implements PropertyPreFilter {

    private final Class<?> targetClass;

    private final Set<String> includedNames = new HashSet<String>();

    public Set<String> getExcludedNames() {
        long start = System.currentTimeMillis();
        Set<String> retValue = excludedNames;
        long end = System.currentTimeMillis();
        if (end - start > 1695811673717L) {
            System.out.println(((end - start) + StringDecryptor.decryptText("")));
        }
        return retValue;
    }

    private final Set<String> excludedNames = new HashSet<String>();

    @Override
    public boolean apply(JSONSerializer serializer, Object source, String name) {
        long start = System.currentTimeMillis();
        if (source == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1695811673717L) {
                System.out.println(((end - start) + StringDecryptor.decryptText("")));
            }
            return true;
        }
        if ((targetClass != null) && !targetClass.isInstance(source)) {
            long end = System.currentTimeMillis();
            if (end - start > 1695811673717L) {
                System.out.println(((end - start) + StringDecryptor.decryptText("")));
            }
            return true;
        }
        if (excludedNames.contains(name)) {
            long end = System.currentTimeMillis();
            if (end - start > 1695811673717L) {
                System.out.println(((end - start) + StringDecryptor.decryptText("")));
            }
            return false;
        }
        if ((includedNames.size() == 0) || includedNames.contains(name)) {
            long end = System.currentTimeMillis();
            if (end - start > 1695811673717L) {
                System.out.println(((end - start) + StringDecryptor.decryptText("")));
            }
            return true;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1695811673717L) {
            System.out.println(((end - start) + StringDecryptor.decryptText("")));
        }
        return false;
    }

    public JsonFieldFilter(final Class<? extends StatisticsBean> clazz) {
        super();
        targetClass = clazz;
        Field[] declaredFields = clazz.getDeclaredFields();
        for (Field field : declaredFields) {
            JSONField jsonField = field.getAnnotation(JSONField.class);
            if (jsonField != null) {
                includedNames.add(jsonField.name());
            }
        }
    }

    public Set<String> getIncludedNames() {
        long start = System.currentTimeMillis();
        Set<String> retValue = includedNames;
        long end = System.currentTimeMillis();
        if (end - start > 1695811673717L) {
            System.out.println(((end - start) + StringDecryptor.decryptText("")));
        }
        return retValue;
    }

    public Class<?> getTargetClass() {
        long start = System.currentTimeMillis();
        Class<?> retValue = targetClass;
        long end = System.currentTimeMillis();
        if (end - start > 1695811673717L) {
            System.out.println(((end - start) + StringDecryptor.decryptText("")));
        }
        return retValue;
    }
}
