/*
 * The view records the system window insets in a Rect the first time a nonzero top inset arrives.
 * It then requests layout whenever that top differs from its measured height. onMeasure takes the
 * width from the parent's spec and the height from the stored top inset, so the two methods
 * together size the view. The insets are always passed on unchanged.
 */
package com.tz.gg.pipe.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import lib.strings.StringDecoder
import app.support.text.codec.core.ResourceStringDecoder
import app.media.anim.util.factory.support.AnimationFactory
import app.core.log.AppLogger

// View whose height follows the top system window inset.
class AutoInsetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    val insets: Rect = Rect()

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Once a positive top is stored, later dispatches return early, so the height stays fixed
        // even if the insets change. While top is still zero, each new dispatch overwrites all
        // four sides.
        if (this.insets.top > 0) {
            return insets
        }
        this.insets.left = insets.systemWindowInsetLeft
        this.insets.top = insets.systemWindowInsetTop
        this.insets.right = insets.systemWindowInsetRight
        this.insets.bottom = insets.systemWindowInsetBottom
        if (AnimationFactory.isLogEnabled(prio = 1)) {
            AppLogger.log(
                ResourceStringDecoder.decode(byteArrayOf(), 236) + this.insets
                        + StringDecoder.decode(byteArrayOf(), 57) + hashCode()
                        + StringDecoder.decode(byteArrayOf(), 245) + insets.isConsumed
            )
        }
        // For example, a stored top of 72 against a measured height of 0 triggers a remeasure, and
        // onMeasure then reports a height of 72px.
        if (this.insets.top != measuredHeight) {
            requestLayout()
        }
        // The same object is returned, not a consumed copy, so the insets still reach the rest of
        // the hierarchy.
        return insets
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        var widthMode = MeasureSpec.getMode(widthMeasureSpec)
        widthMode = MeasureSpec.getMode(widthMeasureSpec)
        widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // The height spec is ignored entirely, and the width is the spec size whatever its mode,
        // so a zero top gives a zero-height view.
        setMeasuredDimension(widthSize, insets.top)
    }

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), 32)
    }
}
