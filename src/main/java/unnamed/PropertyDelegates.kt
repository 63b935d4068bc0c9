package unnamed

import kotlin.properties.ObservableProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object PropertyDelegates {

    /**
     * 非空属性
     *
     * @return 非空属性代理
     */
    fun <T> notNull(): ReadWriteProperty<Any?, T> {
        return NotNullVar<T>()
    }

    /**
     * 可观察属性
     *
     * @param initialValue 初始值
     * @param onChange 变更回调 (property, oldValue, newValue)
     * @return 可观察属性代理
     *
     * 示例:
     * ```
     * var name: String by PropertyDelegates.observable("") { prop, old, new ->
     *     println("属性 ${prop.name} 从 $old 变更为 $new")
     * }
     * ```
     */
    fun <T> observable(
        initialValue: T,
        onChange: (property: KProperty<*>, oldValue: T, newValue: T) -> Unit
    ): ReadWriteProperty<Any?, T> {
        return object : ObservableProperty<T>(initialValue) {
            override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
                onChange(property, oldValue, newValue)
            }
        }
    }

    /**
     * 可否决属性
     *
     * @param initialValue 初始值
     * @param onChange 变更验证函数，返回true允许变更，false阻止变更
     * @return 可否决属性代理
     *
     * 示例:
     * ```
     * var age: Int by PropertyDelegates.vetoable(0) { prop, old, new ->
     *     new >= 0 // 只允许设置非负年龄
     * }
     * ```
     */
    fun <T> vetoable(
        initialValue: T,
        onChange: (property: KProperty<*>, oldValue: T, newValue: T) -> Boolean
    ): ReadWriteProperty<Any?, T> {
        return object : ObservableProperty<T>(initialValue) {
            override fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T): Boolean {
                return onChange(property, oldValue, newValue)
            }
        }
    }
}
