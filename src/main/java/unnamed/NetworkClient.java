package unnamed;

/**
 * 网络框架实现（BucketConfig.Builder.networkClient）；代码只持有它，不调用它的方法。
 */
public interface NetworkClient {
}
