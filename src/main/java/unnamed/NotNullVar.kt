/*
 * Stores the value in a nullable field and treats null as unset. Assigning null therefore also
 * makes the getter throw, with the property name in the message.
 */
package unnamed

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 非空属性代理：赋值前读取会抛出 [IllegalStateException]
 */
class NotNullVar<T> : ReadWriteProperty<Any?, T> {
    private var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return value ?: throw IllegalStateException("Property ${property.name} should be initialized before get.")
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }
}
