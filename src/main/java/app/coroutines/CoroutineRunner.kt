/*
 * Wraps the coroutine delay and Kotlin's lazy as statics that Java can call.
 */
package app.coroutines

/**
 * Coroutine helpers for the step blocks of scenes and view models.
 */
object CoroutineRunner {

    /** Suspends the calling coroutine for [timeMillis] without blocking its thread. */
    @JvmStatic
    suspend fun delay(timeMillis: Long) {
        // Fully qualified because the member is itself named delay; an unqualified call would call
        // itself.
        kotlinx.coroutines.delay(timeMillis)
    }

    /** A value made by [initializer] the first time it is asked for (thread-safe). */
    @JvmStatic
    fun <T> createLazy(initializer: () -> T): Lazy<T> = lazy(initializer)

    /**
     * Qualified for the same reason; kotlin.lazy uses its synchronized mode, which createLazy also
     * gets through this.
     */
    @JvmStatic
    fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)
}
