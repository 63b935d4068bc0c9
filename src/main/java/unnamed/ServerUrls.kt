package unnamed

/**
 * 服务端接口路径（拼在 host 之后，见 UrlHelper.buildUrl）
 */
object ServerUrls {

    /**
     * A relative path with no leading slash. The host is prepended by UrlHelper.buildUrl.
     */
    fun redPacketBottomUrl(): String = "redpacket/bottom"
}
