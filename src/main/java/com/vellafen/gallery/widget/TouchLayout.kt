/*
 * LinearLayout that logs each touch phase and claims the gesture: down, move, up, cancel and
 * outside events are logged and reported as consumed, while any other action, or a null event,
 * goes to the default LinearLayout handling.
 */
package com.vellafen.gallery.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.widget.LinearLayout
import strings.cipher.StringCipher
import codec.text.StringCodec

class TouchLayout: LinearLayout {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet) : super(context, attrs)

    /**
     * Returning true on ACTION_DOWN keeps the rest of the gesture coming to this view, but the
     * default handler is skipped for these five actions, so a click listener on the layout won't
     * fire.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        var result = true
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> Log.d(StringCodec.decode(byteArrayOf(), 152), StringCodec.decode(byteArrayOf(), 30))
            // Move logs carry the touch coordinates relative to this view.
            MotionEvent.ACTION_MOVE -> Log.d(
                StringCodec.decode(byteArrayOf(), 66),
                StringCodec.decode(byteArrayOf(), 15) + event?.x + StringCodec.decode(byteArrayOf(), 93) + event?.y
            )
            MotionEvent.ACTION_UP -> Log.d(StringCipher.decode(byteArrayOf(), 203), StringCodec.decode(byteArrayOf(), 107))
            MotionEvent.ACTION_CANCEL -> Log.d(StringCipher.decode(byteArrayOf(), 246), StringCodec.decode(byteArrayOf(), 65))
            MotionEvent.ACTION_OUTSIDE -> Log.d(StringCodec.decode(byteArrayOf(), 235), StringCodec.decode(byteArrayOf(), 35))
            else -> {
                result = super.onTouchEvent(event)
            }
        }
        return result
    }

    /**
     * Only forwards to the parent, so children can still stop ancestors from intercepting.
     */
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }
}
