/*
 * newInstance stores the amount in the arguments. Once the activity exists, the dialog wires its
 * two close views and counts the amount text up from 0 to that amount over one second.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.animation.tween.ValueAnimatorTween
import app.dialog.click.RedPacketDataObserver
import app.dialog.click.RedPacketDismissClickListener
import app.dialog.click.RedPacketDismissListener
import app.libcommon.core.ui.databinding.RedPacketBinding
import app.libcommon.lottery.redpacket.ui.BaseBindingDialogFragment

/** The red packet: its amount counts up on the amount text; either close answers -2. */
class RedPacketDialog : BaseBindingDialogFragment<RedPacketBinding>() {

    /**
     * Passes false for attaching, because the dialog framework adds the root view itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RedPacketBinding =
        RedPacketBinding.inflate(inflater, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.closeView.setOnClickListener(RedPacketDismissListener(this))
        binding.dismissView.setOnClickListener(RedPacketDismissClickListener(this))
        // requireArguments throws if the dialog was made without arguments; a missing amount key
        // reads as 0.
        val amount = requireArguments().getFloat(KEY_AMOUNT)
        val observer = RedPacketDataObserver(this)
        // Tied to viewLifecycleOwner; each value the tween reports goes to the data observer, and
        // nulls are dropped.
        ValueAnimatorTween(viewLifecycleOwner) { it?.let(observer) }.start(binding.amountText, 1000L, 0f, amount)
    }

    companion object {
        private const val KEY_AMOUNT = "amount"

        /**
         * Arguments survive re-creation of the dialog, so the amount is read from them rather than
         * kept in a field.
         */
        fun newInstance(amount: Float) = RedPacketDialog().apply {
            arguments = Bundle().apply { putFloat(KEY_AMOUNT, amount) }
        }
    }
}
