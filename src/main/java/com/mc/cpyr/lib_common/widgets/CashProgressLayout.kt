/*
 * A custom layout that shows a money amount as an animated progress bar plus a text of the amount
 * still pending. It inflates a data-binding layout whose views read the observable fields declared
 * here, so setting a field updates the screen. Assigning mMoney starts a one-second decelerating
 * animation from 0 to that amount, and assigning mMax rebuilds the pending text and the bar's
 * maximum.
 */
package com.mc.cpyr.lib_common.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField

import app.lib.common.module.R
import app.reward.impl.DialogComponentProvider
import app.libcommon.core.ui.databinding.CashProgressBinding
import app.ui.cashreward.ProgressAnimationListener
import app.support.text.codec.core.ResourceStringDecoder
import app.text.StringHelper

import lib.strings.StringDecoder

class CashProgressLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs, 0) {

    var mProgress = ObservableField<Int>(0)
    var sMAX = ObservableField<String>()
    var mMaxProgress = ObservableField<Int>(0)
    var mMode = ObservableField<Int>(0)
    /**
     * Truncates toward zero for both the bound progress and the animation, e.g. 12.7 gives 12.
     */
    var mMoney: Float = 0f
        set(value) {
            field = value
            mProgress.set(value.toInt())
            setProgress(field.toInt())
        }

    // Only refreshes the displayed remaining amount and the max progress; the stored value stays unchanged
    var mMax: Int = 100
        set(value) {
            // The remaining amount is the new maximum minus the current money, e.g. 100 - 20 = 80,
            // which is formatted into the text; the bar maximum is set to value - 30, here 70.
            val maxPendingMoney = (value - mMoney)
            val moneyText = DialogComponentProvider.instance.formatNumber(maxPendingMoney)
            val builder = StringBuilder()
            StringHelper.appendDecoded(byteArrayOf(), 89, builder, moneyText)
            sMAX.set(builder.append(ResourceStringDecoder.decode(byteArrayOf(), 245)).toString())
            mMaxProgress.set(value - 30)
        }

    private var animator: ValueAnimator? = null

    /** The progress animation, as the dialogs reach it to stop it. */
    var mAnimator: ValueAnimator?
        get() = animator
        set(value) {
            animator = value
        }
    /**
     * Declared after the observable fields, so they already exist when the layout binds to this
     * view through its view variable.
     */
    val binding: CashProgressBinding =
        DataBindingUtil.inflate<CashProgressBinding>(
            LayoutInflater.from(
                context
            ), R.layout.libcommon_layout_cash_progress, this, true
        ).apply {
            view = this@CashProgressLayout
        }

    init {
        var array: TypedArray? = null
        try {
            // Reads the mode attribute, defaulting to 0; recycle runs in finally so the TypedArray
            // is released even if reading fails.
            array = context.obtainStyledAttributes(attrs, R.styleable.CashProgressLayout)
            mMode.set(array.getInt(R.styleable.CashProgressLayout_mode, 0))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            array?.recycle()
        }
    }

    private fun setProgress(progress: Int) {
        // ending a running animation makes it jump to its final value before a new one replaces
        // it.
        if (animator != null) {
            animator!!.end()
        }
        // For zero or negative progress no new animation starts, and the ended one stays in the
        // field.
        if (progress > 0) {
            animator = ValueAnimator.ofInt(0, progress).apply {
                duration = 1L * 1000L
                interpolator = DecelerateInterpolator()
                repeatCount = 0
                addUpdateListener(ProgressAnimationListener(this@CashProgressLayout))
                start()
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 156)
        }
    }
}
