/*
 * A fun interface, so a caller may pass a lambda that takes both values.
 */
package api.model

/**
 * Receives a result together with its source, e.g. a popup fragment and whether its action succeeded.
 */
fun interface ResultCallback<T, O> {
    fun onResult(t: T, o: O)
}
