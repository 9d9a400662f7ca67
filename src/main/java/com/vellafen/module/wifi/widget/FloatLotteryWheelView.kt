/*
 * A floating wheel view that inflates its layout on attach and unbinds it on detach. It has no
 * other behaviour, and it can also be created from XML attributes.
 */
package com.vellafen.module.wifi.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.vellafen.module.wifi.databinding.WifiViewFloatLotteryWheelBinding
import app.util.text.codec.bytes.ByteStringDecoder

class FloatLotteryWheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs, 0) {

    /**
     * Only valid between attach and detach, because it is assigned in onAttachedToWindow.
     */
    lateinit var binding: WifiViewFloatLotteryWheelBinding

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding = WifiViewFloatLotteryWheelBinding.inflate(
            LayoutInflater.from(context), this, true
        )

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.unbind()
    }

    companion object {
        init {
            ByteStringDecoder.decode(byteArrayOf(), 14)
        }
    }

}
