/*
 * A close button whose countdown starts as soon as the view is built. The total length in seconds
 * comes from the count_down_time attribute, default 3, and a CountDownTicker given this view
 * drives it. The view stays disabled from construction, and the dialogs can reach the timer
 * through countDownTimer to stop it.
 */
package com.mc.cpyr.lib_common.widgets

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import app.core.log.AppLogger
import app.lib.common.module.R
import app.ui.cashreward.CountDownTicker
import app.support.text.codec.core.ResourceStringDecoder

class CountDownCloseView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    val timeText: AppCompatTextView
    val closeIcon: AppCompatImageView
    var countDownTime = 3
    private var timer: CountDownTimer? = null

    /** The countdown, as the dialogs reach it to stop it. */
    var countDownTimer: CountDownTimer?
        get() = timer
        set(value) {
            timer = value
        }

    /**
     * A new logger is looked up on each access.
     */
    val log get() = AppLogger.getLogger(ResourceStringDecoder.decode(byteArrayOf(), 6))

    init {
        val rt = View.inflate(context, R.layout.libcommmon_view_count_down_close, this)
        timeText = rt.findViewById(R.id.withdrawViewCloseTimeTv)
        closeIcon = rt.findViewById(R.id.withdrawViewCloseIv)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CountDownCloseView)
        countDownTime = typedArray.getInteger(R.styleable.CountDownCloseView_count_down_time, 3)
        typedArray.recycle()
        isEnabled = false
        // Total time is seconds times 1000 with one-second ticks, e.g. 5 gives 5000 ms and a tick
        // each second.
        timer = CountDownTicker(this, countDownTime * 1000L, 1000L)
        timer?.start()
    }
}
