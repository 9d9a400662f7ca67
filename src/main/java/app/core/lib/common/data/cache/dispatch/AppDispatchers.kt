/*
 * Shares one AppDispatchers whose io is Dispatchers.IO. appDispatchers() always returns that same
 * instance.
 */
package app.core.lib.common.data.cache.dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the data layer runs its work on. */
class AppDispatchers(val io: CoroutineDispatcher)

private val dispatchers = AppDispatchers(Dispatchers.IO)

fun appDispatchers(): AppDispatchers = dispatchers
