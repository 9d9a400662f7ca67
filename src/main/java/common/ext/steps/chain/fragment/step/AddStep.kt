/*
 * Wraps a page step so that it runs only while its fragment is attached.
 */
package common.ext.steps.chain.fragment.step

import androidx.fragment.app.Fragment
import common.ui.frame.page.fragment.runner.AdLoadContinuation
import kotlin.coroutines.Continuation

/** Adds a step of [fragment]'s page to [runner]; once the fragment is gone, the step cancels the run. */
fun addStep(fragment: Fragment, runner: AdLoadContinuation, step: (Continuation<Boolean>) -> Unit) {
    // isAdded is checked when the runner reaches this step, not when the step is added. A false
    // resume makes the runner call onCancel.
    runner.add { continuation ->
        if (fragment.isAdded) step(continuation) else continuation.resumeWith(Result.success(false))
    }
}
