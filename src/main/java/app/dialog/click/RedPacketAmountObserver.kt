/*
 * Renders an AnimationState as the red packet dialog's amount text. The text is the state's name
 * followed by U+5143 (yuan), with the amount part enlarged and tinted.
 */
package app.dialog.click

import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.lifecycle.Observer
import app.animation.tween.AnimationState
import app.libcommon.core.ui.databinding.RedPacketBinding
import app.util.text.codec.bytes.ByteStringDecoder

class RedPacketAmountObserver<T>(val owner: RedPacketDataObserver) : Observer<T> {
    override fun onChanged(value: T) {
        // The unchecked cast assumes the LiveData carries AnimationState. When isValue() is false,
        // the text is left unchanged.
        val newData = value as AnimationState
        if (!newData.isValue()) {
            return
        }
        val amountText: TextView = (owner.redPacketDialog.binding as RedPacketBinding).amountText
        val fullText = "${newData.name}\u5143"
        val valueString = newData.name
        val color = Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 169))
        val builder = SpannableString(fullText)
        // Enlarge and tint the amount part of the text.
        if (valueString != null && color != 0) {
            // Since fullText starts with valueString, the index is 0; for example, the name 1.5
            // gives spans over 0 to 3.
            val currentIndex = fullText.indexOf(valueString)
            if (currentIndex >= 0) {
                val endIndex = valueString.length + currentIndex
                // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, and the size 53 is in dip because the
                // second argument is true.
                builder.setSpan(AbsoluteSizeSpan(53, true), currentIndex, endIndex, 33)
                builder.setSpan(ForegroundColorSpan(color), currentIndex, valueString.length + currentIndex, 33)
            }
        }
        amountText.text = builder
    }
}
