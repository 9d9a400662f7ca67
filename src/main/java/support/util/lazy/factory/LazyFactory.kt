/*
 * Wraps Kotlin's lazy, whose default mode synchronizes the first initialization.
 */
package support.util.lazy.factory

/** Values made on first use. */
object LazyFactory {
    @JvmStatic
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)
}
