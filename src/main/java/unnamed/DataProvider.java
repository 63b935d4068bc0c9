package unnamed;

/**
 * 上报数据源提供者（BucketConfig.Builder.dataProvider）；代码只持有它，不调用它的方法。
 */
public interface DataProvider {
}
