/*
 * Property delegate that caches a value: a read fills it from valueProvider, or from
 * defaultValueProvider if that gives null, and a write replaces the cached value.
 */
package app.delegate2

import java.util.concurrent.Callable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LazyValue<T>(val defaultValueProvider: Callable<T>, val valueProvider: Callable<T?>) : ReadWriteProperty<Any?, T?> {
    var value: T? = null

    /**
     * Writing null makes the next read call the providers again.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        this.value = value
    }

    // Falls back to the default provider when the value provider yields null.
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (value == null) value = valueProvider.call()
        if (value == null) value = defaultValueProvider.call()
        return value!!
    }
}
