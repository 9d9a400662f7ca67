/*
 * Builds a new fetch lambda over the same shared params reference each time it is invoked, and
 * runs it.
 */
package app.config.model

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/** Starts the config request for the query held in [paramsRef]. */
class ConfigRequestLambda(val paramsRef: Ref.ObjectRef<Any?>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ConfigFetchLambda(paramsRef).invokeSuspend()
    }
}
