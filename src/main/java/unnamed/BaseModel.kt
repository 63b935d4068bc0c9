package unnamed

/**
 * 发起网络请求的数据模型的基类
 */
open class BaseModel
