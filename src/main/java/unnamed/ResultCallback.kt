/*
 * A single method that receives the boolean outcome through onResult.
 */
package unnamed

/**
 * 服务端设置壁纸的结果回调
 */
interface ResultCallback {
    fun onResult(result: Boolean)
}
