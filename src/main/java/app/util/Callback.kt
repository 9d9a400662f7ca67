/*
 * A one-method callback, so a lambda can be passed wherever one is taken.
 */
package app.util

/**
 * Receives each result that a scan produces, called as `callback(result)`.
 */
fun interface Callback {
    operator fun invoke(result: Any?)
}
