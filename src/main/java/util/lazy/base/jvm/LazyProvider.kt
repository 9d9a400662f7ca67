/*
 * Uses SYNCHRONIZED mode, so concurrent first reads run the initializer only once.
 */
package util.lazy.base.jvm

/** Makes the lazily created, thread-safe values that the app's singletons are kept in. */
object LazyProvider {

    @JvmStatic
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer)
}
