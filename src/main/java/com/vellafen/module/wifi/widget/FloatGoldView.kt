/*
 * Shows a floating view whose countdown runs out ten minutes after a stored timestamp. The index
 * attribute picks which MeasuredItem in ConfigStore's itemGold list supplies that timestamp. Each
 * attach inflates the binding, starts a JumpAnimator tied to the host activity's lifecycle and
 * starts the countdown; detach disposes the countdown's timer and unbinds.
 */
package com.vellafen.module.wifi.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.context.AppContext
import app.module.feature.wifi.R
import app.settings.ConfigStore
import com.vellafen.module.wifi.databinding.WifiViewFloatGoldBinding as NewsVideoItemBinding
import app.model.state.MeasuredItem
import app.util.text.codec.bytes.ByteStringDecoder
import com.vellafen.baselib.view.anim.JumpAnimator
import java.util.Date
import kotlin.random.Random

class FloatGoldView : FrameLayout {
    var index: Int = 0
    private lateinit var binding: NewsVideoItemBinding
    /**
     * Resolved on first access in onAttachedToWindow, after the constructor has read index, so
     * later changes to index are ignored. The first entry with a matching type wins; when none
     * exists a MeasuredItem(index, 2) is created and appended.
     */
    private val mFloatEntity: MeasuredItem by lazy {
        return@lazy ConfigStore.instance.run {
            with(config.itemGold.firstOrNull {
                it.type == index
            } ?: MeasuredItem(index, 2).run {
                config.itemGold.add(this)
                this
            }) {
                return@lazy this
            }
        }
    }

    constructor(ctx: Context) : this(ctx, null, 0)

    constructor(ctx: Context, attributeSet: AttributeSet?) : this(ctx, attributeSet, 0)

    constructor(ctx: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        ctx,
        attributeSet,
        defStyle
    ) {
        val array = ctx.obtainStyledAttributes(attributeSet, R.styleable.FloatGoldView)
        index = array.getInteger(R.styleable.FloatGoldView_index, 0)

        array.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding =
            NewsVideoItemBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            )
        val activity = AppContext.getFragmentActivity(context)
        // No animation runs when the context yields no FragmentActivity; the start delay is random
        // between 0 and 1000 inclusive.
        if (activity != null) {
            JumpAnimator(activity.lifecycle, this, -10f, 5f, -10f)
                .start((0L..1000L).random(Random))
        }

        // Remaining whole seconds: a timestamp three minutes old gives (600000 - 180000) / 1000 =
        // 420, and one older than ten minutes gives zero or less, so the default text shows.
        val time = (10 * 60 * 1000 - (Date().time - mFloatEntity.timestamp)) / 1000
        binding.countdownView.run {
            startCountdown(time)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // binding is lateinit, so this relies on onAttachedToWindow having run first.
        binding.countdownView.run {
            countdownDisposable?.dispose()
            countdownDisposable = null
        }
        binding.unbind()
    }

    companion object {
        init {
            // Decoded once when the class is loaded; the result is not kept
            ByteStringDecoder.decode(byteArrayOf(), 247)
        }
    }
}
