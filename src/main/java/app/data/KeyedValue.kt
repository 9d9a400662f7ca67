/*
 * Generic data holder pairing an integer code with an optional label and value.
 */
package app.data

data class KeyedValue<T>(val code: Int, val label: String? = null, val value: T? = null) {
    companion object
}
