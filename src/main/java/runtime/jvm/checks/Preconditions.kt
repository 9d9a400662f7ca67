/*
 * Both checks throw NullPointerException on null and do nothing otherwise. They differ only in the
 * message: name "view" gives "view must not be null" from checkValueNotNull.
 */
package runtime.jvm.checks

// The null checks that the decompiled Java callers make on parameters and values.
object Preconditions {
    @JvmStatic
    fun checkParameterNotNull(value: Any?, name: String) {
        if (value == null) throw NullPointerException("Parameter specified as non-null is null: $name")
    }

    @JvmStatic
    fun checkValueNotNull(value: Any?, name: String) {
        if (value == null) throw NullPointerException("$name must not be null")
    }
}
