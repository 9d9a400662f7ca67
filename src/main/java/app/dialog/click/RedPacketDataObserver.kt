/*
 * Subscribes a RedPacketAmountObserver to the given LiveData, scoped to the dialog's view
 * lifecycle so that updates stop when the view is destroyed.
 */
package app.dialog.click

import androidx.lifecycle.LiveData
import com.mc.cpyr.lib_common.dialog.vest.RedPacketDialog
import app.animation.tween.AnimationState

class RedPacketDataObserver(val redPacketDialog: RedPacketDialog) : (LiveData<AnimationState>) -> Unit {

    override fun invoke(data: LiveData<AnimationState>) {
        data.observe(redPacketDialog.viewLifecycleOwner, RedPacketAmountObserver(this))
    }
}
