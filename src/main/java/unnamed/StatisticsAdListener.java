package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;

public interface StatisticsAdListener {
    void onAdStatistics(StatisticsAdBean statisticsInfoBean, AdLoader adLoadInterface);
}
