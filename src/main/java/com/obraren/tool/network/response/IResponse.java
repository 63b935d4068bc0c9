package com.obraren.tool.network.response;

/**
 * 网络请求回调；T 由实现类的泛型参数决定（bean、bean 列表、JSONObject、String、Boolean）。
 * 两个回调都在主线程执行。
 */
public interface IResponse<T> {

    /**
     * t can be null when the answer carries no data.
     */
    void onSuccess(T t);

    /**
     * @param code 服务端返回的错误码；连接失败时为 "-1"
     * @param msg  错误信息
     */
    void onFailure(String code, String msg);
}
