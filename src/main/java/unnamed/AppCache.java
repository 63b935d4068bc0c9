/*
 * Static holder; volatile makes a newly assigned list visible to other threads.
 */
package unnamed;

import com.tools.base.bean.NameBean;

import java.util.List;

/**
 * 进程内缓存：HomeConfigLoader.loadNameList 取到（或从缓存读出）的名称列表。
 */
public final class AppCache {

    public static volatile List<NameBean> nameList;

    private AppCache() {
    }
}
