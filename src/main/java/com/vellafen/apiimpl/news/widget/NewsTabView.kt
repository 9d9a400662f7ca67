/*
 * Holds one TextView in a frame. setText and setTextColor go straight to that label, and textView
 * exposes a TextSizeHelper built around the same label for changing its text size.
 */
package com.vellafen.apiimpl.news.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import lib.widget.text.size.TextSizeHelper

/** A news tab's title view: its text, colours and text size. */
class NewsTabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Added at construction with WRAP_CONTENT size and CENTER gravity, so the text sits in the
     * middle of the frame whatever the frame's size.
     */
    private val label = TextView(context).also { addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)) }

    @JvmField
    val textView = TextSizeHelper(label)

    fun setText(text: CharSequence?) {
        label.text = text
    }

    fun setTextColor(colors: ColorStateList?) {
        label.setTextColor(colors)
    }
}
