/*
 * Shows a remaining count as minutes and seconds, refreshed once a second by an RxJava interval
 * that ticks on the computation scheduler and is observed on the main thread. When the count
 * reaches zero or below, the subscription is disposed and the default text is shown instead. That
 * text comes from the floatDefaultText attribute when present and can be replaced through
 * setDefaultText.
 */
package com.vellafen.module.wifi.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.module.feature.wifi.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import lib.strings.StringDecoder
import oooo0ooO.o0oooo.o0oooo.o0Ooo0o0.o0oooo

class FloatCountdownView : AppCompatTextView {
    private var defaultText: String = StringDecoder.decode(byteArrayOf(), 251)
    /**
     * Public so an owner can dispose the running timer when the view goes away.
     */
    var countdownDisposable: Disposable? = null

    constructor(ctx: Context) : this(ctx, null, 0)

    constructor(ctx: Context, attributeSet: AttributeSet?) : this(ctx, attributeSet, 0)

    constructor(ctx: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        ctx,
        attributeSet,
        defStyle
    ) {
        val array = ctx.obtainStyledAttributes(attributeSet, R.styleable.FloatCountdownView)
        defaultText =
            array.getString(R.styleable.FloatCountdownView_floatDefaultText) ?: defaultText
        array.recycle()
    }

    private fun setCountdownText(remian: Long) {
        val countdownText = if (remian <= 0) {
            // Disposing here, inside the subscriber's own callback, stops the interval once the
            // count runs out.
            countdownDisposable?.dispose()
            countdownDisposable = null
            o0oooo.o00O0ooo(this, R.color.white)
            defaultText
        } else {
            // remian is split by 60 into the two format arguments: 125 gives 2 and 5.
            String.format(
                Locale.getDefault(),
                StringDecoder.decode(byteArrayOf(), 139),
                *arrayOf(remian / 60, remian % 60)
            )
        }
        this.text = countdownText
    }

    fun startCountdown(remian: Long) {
        // The previous timer is disposed first so a restart does not leave two subscriptions
        // writing the text.
        countdownDisposable?.dispose()
        val time = remian
        // Values of 600000 or more, like values of zero or below, show the default text without
        // starting a timer.
        if (time >= 10 * 60 * 1000) {
            setCountdownText(0L)
        } else if (time <= 0L) {
            setCountdownText(time)
        } else {
            setCountdownText(time)
            o0oooo.o00O0ooo(this, R.color.red)
            // Tick n, counted from 0, displays time - n until setCountdownText sees zero or less.
            countdownDisposable =
                Flowable.interval(1, TimeUnit.SECONDS, Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        setCountdownText(time - it)
                    }
        }
    }

    fun setDefaultText(text: String) {
        this.defaultText = text
    }

    companion object {
        init {
            // Decoded once when the class is loaded; the result is not kept
            StringDecoder.decode(byteArrayOf(), 24)
        }
    }
}
