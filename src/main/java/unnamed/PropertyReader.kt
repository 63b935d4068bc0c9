package unnamed

import kotlin.reflect.KProperty

public interface PropertyReader<in T, out V> {
    public operator fun getValue(thisRef: T, property: KProperty<*>): V
}
