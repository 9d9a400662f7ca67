package app.net.api

/** Holds the implementation that a facade forwards its calls to; null until one is set. */
open class Box<T> {
    @Volatile
    var value: T? = null
}
