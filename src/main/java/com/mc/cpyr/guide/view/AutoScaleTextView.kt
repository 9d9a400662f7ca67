package com.mc.cpyr.guide.view

import android.content.Context
import android.text.TextPaint
import android.util.Log
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import lib.strings.StringDecoder
import app.util.text.codec.bytes.ByteStringDecoder

/**
 * A custom View inherited from [AppCompatTextView] that automatically adjusts its text size
 * so the text fits the width of the view.
 */
class AutoScaleTextView(context: Context) : androidx.appcompat.widget.AppCompatTextView(context, null) {
    companion object {
        init {
            // Decoded once when the class is loaded; the result is not kept.
            StringDecoder.decode(byteArrayOf(), 144)
        }
    }

    /**
     * The minimum text size to use in pixels.
     */
    var minTextSize: Float

    /**
     * Width of [text] in pixels at the given text size.
     */
    private fun measuredTextWidth(text: String, size: Float): Float = TextPaint(paint).apply { textSize = size }.measureText(text)

    /**
     * Resize the text to fit the width.
     */
    fun fitTextToWidth(text: String?, textViewWidth: Int) {
        if (textViewWidth <= 0) {
            // Return if the measured width of the TextView hasn't been determined yet.
            return
        }
        if (text == null || text.length == 0) {
            // No text in the TextView so just return.
            return
        }

        var currentTextSize = textSize
        val availableWidthInPixels = textViewWidth - paddingLeft - paddingRight
        Log.d(StringDecoder.decode(byteArrayOf(), 72),
                ByteStringDecoder.decodeString(byteArrayOf(), 98) + availableWidthInPixels)
        var measuredWidthInPixels = measuredTextWidth(text, currentTextSize)
        if (measuredWidthInPixels <= availableWidthInPixels) {
            // Your text fits the view
            setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTextSize)
            return
        }
        var lowTextSize = minTextSize
        var highTextSize = currentTextSize
        Log.d(ByteStringDecoder.decodeString(byteArrayOf(), 66),
                StringDecoder.decode(byteArrayOf(), 137) + highTextSize
                        + ByteStringDecoder.decodeString(byteArrayOf(), 53) + lowTextSize)

        // We only get here if the measured width of the string is greater
        // than the availableWidthInPixels.
        while (highTextSize - lowTextSize > 0.5f) {
            currentTextSize = (highTextSize + lowTextSize) / 2
            measuredWidthInPixels = measuredTextWidth(text, currentTextSize)
            if (measuredWidthInPixels >= availableWidthInPixels) {
                highTextSize = currentTextSize
            } else {
                lowTextSize = currentTextSize
            }
        }
        Log.d(ByteStringDecoder.decodeString(byteArrayOf(), 168),
                StringDecoder.decode(byteArrayOf(), 228) + lowTextSize)
        setTextSize(TypedValue.COMPLEX_UNIT_PX, lowTextSize)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (w != oldw) {
            fitTextToWidth(text.toString(), w)
        }
    }

    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        fitTextToWidth(text.toString(), width)
    }

    /**
     * Constructor.
     */
    init {
        minTextSize = 0f
    }
}
