/*
 * Tracks ad status: true marks loading ended and reveals the top tips; false hides the top
 * container only while the tips are visible.
 */
package app.networkcheck.landing.header

import android.view.View
import androidx.lifecycle.Observer

class AdStatusNotifier<T>(val activity: NetworkCheckFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            // Ends waitAdLoadEnd's polling early.
            activity.viewModel().adLoadEnded = true
            activity.binding.containerTop.tvContainerTopTips.visibility = View.VISIBLE
        } else if (activity.binding.containerTop.tvContainerTopTips.visibility == View.VISIBLE) {
            activity.binding.containerTop.root.visibility = View.INVISIBLE
        }
    }
}
