/*
 * A floating view that inflates its layout only once it is attached to a window. When its context
 * resolves to a fragment activity, it also starts a spin animation on the lottery image, passing
 * that activity's lifecycle. The binding is created on attach and released on detach, so it cannot
 * be read before the first attach.
 */
package com.vellafen.module.wifi.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.vellafen.module.wifi.databinding.WifiViewFloatLotteryBinding
import app.context.AppContext
import com.vellafen.baselib.view.anim.SpinAnimator
import app.util.text.codec.bytes.ByteStringDecoder

@SuppressLint("ViewConstructor")
class FloatLotteryView(
    context: Context,
) : FrameLayout(context, null, 0) {

    /**
     * Assigned in onAttachedToWindow, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: WifiViewFloatLotteryBinding

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Passing this view with attachToParent set to true adds the inflated layout as a child of
        // this FrameLayout.
        binding = WifiViewFloatLotteryBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        // If no fragment activity is found, the layout still shows but no animation is started.
        AppContext.getFragmentActivity(context)?.let { activity ->
            val imageView = binding.imageLottery
            val animator = SpinAnimator(
                activity.lifecycle,
                imageView,
                -90.0f,
                360.0f,
                -90.0f
            )
            animator.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.unbind()
    }

    companion object {
        init {
            ByteStringDecoder.decode(byteArrayOf(), 81)
        }
    }

}
