/*
 * One process-wide flag. It is volatile, so a status set on one thread is seen on the others.
 */
package unnamed

/**
 * 最近一次取到的启动状态（ToolLaunchService.refreshIfExpired 在 15 秒内直接读它）
 */
object LaunchStatusCache {

    @Volatile
    private var status = false

    fun setStatus(status: Boolean) {
        this.status = status
    }

    fun getStatus(): Boolean = status
}
