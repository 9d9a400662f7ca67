/*
 * Draws a floating money badge from an inflated layout that has a background image and a countdown
 * label. The init block starts an endlessly repeating bob animation after a random delay. Attach
 * and detach resume and pause that animation. setCountDownGroup writes the countdown label and
 * colours the number inside it. Clicks go to SuspenseMoneyClickListener, and the background
 * drawable is exposed through TransitionHelper.DrawableProvider.
 */
package com.mc.cpyr.lib_common.widgets.suspense

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.animation.transition.TransitionHelper
import app.suspense.click.SuspenseMoneyClickListener
import app.text.StringHelper
import app.support.text.codec.core.ResourceStringDecoder
import strings.lookup.EncodedStringLookup
import com.mc.cpyr.lib_common.R

class SuspenseMoneyView(context: Context) : ConstraintLayout(context, null, 0), TransitionHelper.DrawableProvider {


    /**
     * Builds the label as a decoded prefix followed by the number, then colours the first match of
     * the number's digits. For countdown 5 the span covers the first "5" found in the whole
     * string.
     */
    fun setCountDownGroup(countdown:Int) {
        val textView = countDownTextView
        val maxCount = ResourceStringDecoder.decode(byteArrayOf(), 190) + countdown + ""
        val parseText = arrayOf("$countdown")
        val parseColor =   Color.parseColor(EncodedStringLookup.decode(byteArrayOf(), 236))
        val spannableString = SpannableString(maxCount)
        // A parsed colour of 0, which is transparent black, skips the colour span entirely.
        if (parseColor != 0) {
            for (part in parseText) {
                if (part != null) {
                    val findIndex = maxCount.indexOf(part)
                    // Stops when the number's text is not found in the label, leaving the text
                    // uncoloured.
                    if (findIndex < 0) break
                    StringHelper.applyColorSpan(
                            parseColor,
                            spannableString,
                            findIndex,
                            findIndex + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        textView.text = spannableString
    }

    private val moneyBgView: AppCompatImageView
    private val countDownTextView: AppCompatTextView
    var translationYAnim: ObjectAnimator? = null

    init {
        val view = View.inflate(context, R.layout.libcommon_view_cornucopia_suspense_money, this)
        val moneyTextView: AppCompatTextView = view.findViewById(R.id.viewMoneyTv)
        moneyBgView = view.findViewById(R.id.viewMoneyBg)
        val countDownGroup: Group = view.findViewById(R.id.viewMoneyCountDownGroup)
        countDownTextView = view.findViewById(R.id.viewMoneyCountDownTv)
        // The animated property name is decoded at runtime. The keyframes -8, 8, -8 start and end
        // at the same value, so each RESTART loop has no visible jump.
        translationYAnim =
            ObjectAnimator.ofFloat(view, ResourceStringDecoder.decode(byteArrayOf(), 128), -8f, 8f, -8f).apply {
                duration = 1500
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.RESTART
                interpolator = AccelerateDecelerateInterpolator()
                // A random delay of 0 to 1000 ms, inclusive, means badges created together do not
                // move in step.
                startDelay = (0L..1000L).random()
                // The animation starts during construction, before the view is attached, and the
                // window callbacks below then control it.
                start()
            }
        setOnClickListener(SuspenseMoneyClickListener(this))

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        translationYAnim?.resume()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pausing on detach keeps the infinite animator from running while off screen, and
        // onAttachedToWindow resumes it from the same point.
        translationYAnim?.pause()
    }


    /**
     * Gives the transition code the badge's background image drawable.
     */
    override fun getDrawable(): Drawable?
        = moneyBgView.drawable

    interface OnSuspenseClickListener {
        fun onSuspenseClick(
            view: View?,
            money: String,
            positionTag: String,
            withAnim: Boolean
        )
    }

    var listener: OnSuspenseClickListener? = null

    /**
     * The default value is decoded once, when each instance is constructed.
     */
    var money: String = ResourceStringDecoder.decode(byteArrayOf(), 175)
    var positionTag: String = ""
}
