package app.ad.model

import java.util.concurrent.Callable

/**
 * Callable that always returns the given value.
 */
class logErrorException<V>(@JvmField val value: Long): Callable<Long>{
    override fun call(): Long = value
}
