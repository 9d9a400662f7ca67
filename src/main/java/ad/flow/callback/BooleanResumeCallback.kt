/*
 * Adapts ResultCallback to a coroutine by resuming its continuation with the nullable Boolean.
 */
package ad.flow.callback

import androidx.fragment.app.Fragment
import api.model.ResultCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class BooleanResumeCallback<T, O>(private val continuation: Continuation<Boolean?>) : ResultCallback<Fragment?, Boolean?> {

    override fun onResult(target: Fragment?, value: Boolean?) {
        // The target fragment is ignored; only the value is forwarded.
        continuation.resume(value)
    }

}
