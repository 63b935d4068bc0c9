package com.tools.base.bean;

/**
 * 底部红包信息（HomeConfigLoader.fetchRedPacketBottom 的应答）；代码不读取它的任何字段。
 */
public class RedPacketInfoBottom {
}
