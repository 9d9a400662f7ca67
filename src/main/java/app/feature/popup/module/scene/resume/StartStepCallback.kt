/*
 * Bridges a step page's callback into a suspended coroutine. The page's boolean becomes the
 * continuation's value, and the fragment argument is ignored.
 */
package app.feature.popup.module.scene.resume

import androidx.fragment.app.Fragment
import api.model.AdViewMap
import kotlin.coroutines.Continuation

/** A step page's result: resumes the host's step with it (true lets the runner go on). */
class StartStepCallback(private val continuation: Continuation<Boolean>) : AdViewMap<Fragment, Boolean> {
    override fun onResult(first: Fragment, second: Boolean) {
        continuation.resumeWith(Result.success(second))
    }
}
