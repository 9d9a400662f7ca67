/*
 * Waits for the button's first layout pass, then shows the finger guide at size 130 on the
 * binding's views and stores the finger view on the fragment.
 */
package app.finger.scenes

import android.view.View
import app.feature.main.module.core.databinding.SelectionBinding

/** Lays the finger guide over the confirm page's button once the button has its place. */
class ContinuationResumeLambda(private val fragment: ScenesFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Removing itself first makes this run once, on the first layout change only.
        v.removeOnLayoutChangeListener(this)
        // A fragment that is no longer visible gets no guide. Because the listener is already
        // removed, no guide appears later either.
        if (!fragment.isVisible) return
        val binding = fragment.binding as SelectionBinding
        fragment.fingerprintView = fragment.fingerprintHelperLazy.value.showFinger(binding.LinearBindingBase, binding.appendAndLogInfoInts, size = 130f)
    }
}
