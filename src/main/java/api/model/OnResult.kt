/*
 * Not a fun interface, so Kotlin callers implement it with an object expression rather than a
 * lambda.
 */
package api.model

/** A callback that takes a result [t] with its outcome [o]. */
interface OnResult<T, O> {
    fun onResult(t: T, o: O?)
}
