/*
 * A button whose text size follows a shared scale through a TextScaler. The view attaches the
 * scaler's observer when it joins a window and unregisters that same observer from ScaleHub's
 * source when it leaves. Both steps are skipped in the layout editor. setBaseTextSize replaces the
 * base size with one in sp and applies it scaled right away.
 */
package com.tz.gg.kits.textscale

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatButton
import app.ui.textscale.TextScaler
import app.core.common.data.scale.ScaleHub

class TextScaleButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatButton(context, attrs, defStyleAttr) {
    val scaler = TextScaler(this, context, attrs,defStyleAttr)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            scaler.attachObserver()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isInEditMode) {
            // The exact scaleObserver instance held by the scaler is unregistered, so replacing
            // that field between attach and detach would leave the first observer registered.
            ScaleHub.provider().source().unregister(scaler.scaleObserver)
        }
    }

    fun setBaseTextSize(baseTextSize:Float){
        scaler.baseTextSize = baseTextSize;
        scaler.unit = TypedValue.COMPLEX_UNIT_SP;
        // The size shown is the base times the current scale, for example a base of 14 with scale
        // 1.2 gives 16.8sp.
        scaler.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, baseTextSize * scaler.scale);
    }
}
