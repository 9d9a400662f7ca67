/*
 * Resumes a suspended coroutine with the callback's second argument cast to Boolean? and ignores
 * the first; any other non-null type throws ClassCastException.
 */
package ad.flow.callback

import api.model.OnResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class FragmentResumeWatcher<T, O>(val continuation: Continuation<Boolean?>) : OnResult<T, O> {
    override fun onResult(t: T, o: O?) {
        continuation.resume(o as Boolean?)
    }
}
