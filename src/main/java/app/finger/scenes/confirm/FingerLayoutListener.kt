/*
 * Shows a finger hint over the confirm screen's finger button after its first layout pass, and
 * stores what the helper returns back on the fragment.
 */
package app.finger.scenes.confirm

import android.view.View
import app.ad.ui.databinding.TaskLayoutBinding
import com.tz.gg.zz.utils.FingerHelper

class FingerLayoutListener(val fragment: ConfirmFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Detaching first means the hint is placed only on the first layout pass, however many
        // passes follow.
        v.removeOnLayoutChangeListener(this)
        if (fragment.isVisible) {
            val fingerHelperProvider = fragment.fingerHelperProvider
            val fingerHelper = fingerHelperProvider.value as FingerHelper
            val binding = fragment.binding as TaskLayoutBinding
            fragment.fingerHelper = fingerHelper.showFinger(
                binding.fingerLayout, binding.fingerButton, size = 130f
            )
        }
    }
}
