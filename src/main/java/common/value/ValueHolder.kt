/*
 * Keeps one nullable value in a volatile field; getValue and currentValue both return whatever was
 * saved last.
 */
package common.value

/** Holds one value that any thread may save or read. */
class ValueHolder<T>(initial: T? = null) {

    @Volatile
    private var value: T? = initial

    fun saveValue(value: T?) {
        this.value = value
    }

    fun getValue(): T? = value

    fun currentValue(): T? = value
}
