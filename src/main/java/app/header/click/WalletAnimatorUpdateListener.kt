/*
 * Updates the wallet's gold text on every animator frame, so the shown amount counts smoothly
 * toward its target.
 */
package app.header.click

import android.animation.ValueAnimator
import app.zoom.FloatFormatter
import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView

class WalletAnimatorUpdateListener(val walletView: CommonUserWalletView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast fails with ClassCastException unless the animator yields Float values.
        val animatedValue = animation.animatedValue as Float
        // Formatted to two decimal places.
        walletView.binding.goldText.text = FloatFormatter.formatFloat(
            animatedValue,
            2
        )
    }
}
