/*
 * Shows a list of messages of type T one at a time by flipping between TextViews. The constructor
 * reads the MarqueeViewStyle attributes into the timing, text-style, gravity and direction fields,
 * picks a matching pair of in/out animation resources, then applies the flip interval.
 * createItemView either reuses the child after the displayed one or builds a new styled TextView,
 * fills it from the item, and tags it with currentIndex. The position getter and the click
 * callback read that tag back from the current view, so currentIndex must hold the item's index
 * before createItemView runs.
 */
package com.mc.cpyr.lib_common.widgets.marqueeview

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.annotation.AnimRes
import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import app.marquee.anim.MarqueeItem
import com.mc.cpyr.lib_common.R

class MarqueeView<T> : ViewFlipper {
    companion object {
        const val INITIAL_INDEX = 0
    }

    var currentIndex = 0

    interface OnItemClickListener {
        fun onItemClick(position: Int, textView: TextView)
    }

    private var itemClickListener: OnItemClickListener? = null

    /**
     * Flip delay in milliseconds, passed to setFlipInterval at the end of the constructor; 3000
     * unless mvInterval is set.
     */
    private var interval = 3000
    var animDuration: Int = 1000
    private var textSize: Int = 14

    @ColorInt
    private var textColor: Int = Color.BLACK
    private var gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL

    @AnimRes
    var inAnim: Int = R.anim.libcommon_anim_bottom_in
    @AnimRes
    var outAnim: Int = R.anim.libcommon_anim_top_out
    var messages: List<T> = ArrayList()
    var isAnimating = false
    var animationEnabled = false
    private var singleLine = false
    private var typeface: Typeface? = null

    // 0: bottom to top, 1: top to bottom, 2: right to left, 3: left to right
    private var direction = 0


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.MarqueeViewStyle, 0, 0)
        interval = typedArray.getInteger(
            R.styleable.MarqueeViewStyle_mvInterval,
            interval
        )
        // True whenever mvAnimDuration is declared in XML, whatever its value, and false when it
        // is absent.
        animationEnabled = typedArray.hasValue(R.styleable.MarqueeViewStyle_mvAnimDuration)
        animDuration = typedArray.getInteger(
            R.styleable.MarqueeViewStyle_mvAnimDuration,
            animDuration
        )
        singleLine = typedArray.getBoolean(
            R.styleable.MarqueeViewStyle_mvSingleLine,
            false
        )
        if (typedArray.hasValue(R.styleable.MarqueeViewStyle_mvTextSize)) {
            textSize = typedArray.getDimension(
                R.styleable.MarqueeViewStyle_mvTextSize,
                textSize.toFloat()
            ).toInt()
            // getDimension returns pixels, and setTextSize(Float) treats its argument as scaled
            // units, so the pixels are divided by density; for example 42px at density 3.0 becomes
            // 14.
            textSize = (textSize / context.resources.displayMetrics.density).toInt()
        }
        textColor = typedArray.getColor(
            R.styleable.MarqueeViewStyle_mvTextColor,
            textColor
        )
        typedArray.getResourceId(R.styleable.MarqueeViewStyle_mvFont, 0).takeIf { it != 0 }?.let { fontId ->
            typeface = ResourcesCompat.getFont(context, fontId)
        }
        // Any mvGravity value other than 0, 1 or 2 keeps the field's default of left plus
        // vertically centred.
        when (typedArray.getInt(R.styleable.MarqueeViewStyle_mvGravity, 0)) {
            0 -> gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            1 -> gravity = Gravity.CENTER
            2 -> gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        }
        if (typedArray.hasValue(R.styleable.MarqueeViewStyle_mvDirection)) {
            direction = typedArray.getInt(R.styleable.MarqueeViewStyle_mvDirection, direction)
            // A direction outside 0 to 3 leaves the bottom-in/top-out pair from the field
            // initialisers.
            when (direction) {
                0 -> {
                    inAnim = R.anim.libcommon_anim_bottom_in
                    outAnim = R.anim.libcommon_anim_top_out
                }
                1 -> {
                    inAnim = R.anim.libcommon_anim_top_in
                    outAnim = R.anim.libcommon_anim_bottom_out
                }
                2 -> {
                    inAnim = R.anim.libcommon_anim_right_in
                    outAnim = R.anim.libcommon_anim_left_out
                }
                3 -> {
                    inAnim = R.anim.libcommon_anim_left_in
                    outAnim = R.anim.libcommon_anim_right_out
                }
            }
        } else {
            inAnim = R.anim.libcommon_anim_bottom_in
            outAnim = R.anim.libcommon_anim_top_out
        }
        // Every attribute is read above this call, because the TypedArray must not be used after
        // it is recycled.
        typedArray.recycle()
        setFlipInterval(interval)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }

    /**
     * Only TextViews created after this call get the new typeface, because reused children are not
     * restyled.
     */
    fun setTypeface(typeface: Typeface?) {
        this.typeface = typeface
    }

    fun createItemView(any: T): TextView {
        // Looks at the child after the displayed one, wrapping at 3. When that index has no child,
        // getChildAt returns null and a new view is built, for example displayedChild 0 with only
        // one child gives index 1. The new view is not added to the flipper here.
        val textView = getChildAt((displayedChild + 1) % 3) as TextView? ?: TextView(context).also { marqueeTextView ->
            marqueeTextView.gravity = gravity or Gravity.CENTER_VERTICAL
            marqueeTextView.setTextColor(textColor)
            marqueeTextView.setTextSize(textSize.toFloat())
            marqueeTextView.includeFontPadding = true
            marqueeTextView.isSingleLine = singleLine
            if (singleLine) {
                marqueeTextView.maxLines = 1
                marqueeTextView.ellipsize = TextUtils.TruncateAt.END
            }
            if (null != typeface) {
                marqueeTextView.typeface = typeface
            }
            marqueeTextView.setOnClickListener {
                // Reports the tag of the currently displayed view, not of the view that received
                // the click.
                itemClickListener?.onItemClick(position, it as TextView)
            }
        }

        // Items that are neither a CharSequence nor a MarqueeItem show empty text.
        textView.text = when (any) {
            is CharSequence -> any
            is MarqueeItem -> any.text()
            else -> ""
        }
        textView.tag = currentIndex
        return textView
    }

    /**
     * The cast assumes the displayed child was tagged with an Int by createItemView.
     */
    val position: Int
        get() = currentView.tag as Int

}
