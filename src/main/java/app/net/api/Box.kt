/*
 * value and internal share one volatile field, so a set made through either is seen by later reads
 * on any thread.
 */
package app.net.api

/** Holds the implementation that a facade forwards its calls to; null until one is set. */
open class Box<T> {
    @Volatile
    var value: T? = null

    /** The held implementation, under the name that some facades use for it. */
    var internal: T?
        get() = value
        set(target) {
            value = target
        }
}
