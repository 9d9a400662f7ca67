/*
 * A text view whose size follows a shared scale through a TextScaler, following the same lifecycle
 * as the scaled button. Attaching to a window logs a warning and then attaches the scaler's
 * observer. Detaching logs another warning and unregisters scaler.scaleObserver from ScaleHub's
 * source. The observer steps are skipped in the layout editor, but the logging is not.
 * setBaseTextSize switches the scaler to sp and applies the new base size multiplied by the
 * current scale immediately.
 */
package com.tz.gg.kits.textscale

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import app.ui.textscale.TextScaler
import lib.strings.StringDecoder
import app.support.text.codec.core.ResourceStringDecoder
import app.core.kit.ui.logging.TabLogger
import app.core.common.data.scale.ScaleHub

class TextScaleTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatTextView(context, attrs, defStyleAttr) {
    val scaler = TextScaler(this, context, attrs,defStyleAttr)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This warning is written on every attach, in edit mode too, before the observer is
        // attached.
        TabLogger.logWarning(
            StringDecoder.decode(byteArrayOf(), 56),
            StringDecoder.decode(byteArrayOf(), 224)
        )
        if (!isInEditMode) {
            scaler.attachObserver()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        TabLogger.logWarning(
            ResourceStringDecoder.decode(byteArrayOf(), 248),
            ResourceStringDecoder.decode(byteArrayOf(), 252)
        )
        if (!isInEditMode) {
            ScaleHub.provider().source().unregister(scaler.scaleObserver)
        }
    }

    fun setBaseTextSize(baseTextSize:Float){
        scaler.baseTextSize = baseTextSize;
        scaler.unit = TypedValue.COMPLEX_UNIT_SP;
        // The scaled size is set straight away, for example a base of 12 with scale 1.5 shows 18sp
        // without waiting for a scale change.
        scaler.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, baseTextSize * scaler.scale);
    }

    companion object{
        private val TAG = StringDecoder.decode(byteArrayOf(), 230)
    }
}
