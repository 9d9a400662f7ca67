/*
 * A vertical scroll container that decides, from how far it has scrolled relative to its measured
 * content, whether to scroll itself or leave touch and nested-scroll events to others. onMeasure
 * records contentHeight and onScrollChanged records currentScrollY. checkScrollMode compares the
 * two values and resets the mode. Touch interception, touch handling and nested-scroll acceptance
 * all consult that check.
 */
package com.vellafen.peldenia.widget

import android.content.Context
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import app.text.ByteCipher
import app.text.builder.bytes.DecodedAppender
import app.support.text.codec.core.ResourceStringDecoder
import core.ui.scroll.listener.OnScrollEventListener

class CoverScrollView : NestedScrollView {

    /**
     * Receives the horizontal and vertical offsets on every scroll change.
     */
    private var scrollListener: OnScrollEventListener? = null

    /**
     * Last vertical offset seen in onScrollChanged; it stays 0 until the first scroll.
     */
    private var currentScrollY: Int = 0
    /**
     * Height of the first child's first child, refreshed on each measure; it is 0 before the first
     * measure.
     */
    private var contentHeight: Int = 0
    private var _scrollMode: ScrollMode = ScrollMode.DEFAULT

    /**
     * 距离内容底部的阈值，用于判断滑动模式
     */
    private val scrollThreshold: Float = 200f

    constructor(context: Context) : super(context, null, 0)

    // 默认模式下由自身消费未消费的纵向滚动
    override fun onNestedScroll(
        target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int,
        dyUnconsumed: Int, type: Int, consumed: IntArray
    ) {
        val builder = StringBuilder()
        builder.append(ResourceStringDecoder.decode(byteArrayOf(), 80))
        builder.append(_scrollMode)
        builder.append(ByteCipher.decode(byteArrayOf(), 225))
        builder.append(target)
        DecodedAppender.appendLabelAndInt(byteArrayOf(), 71, builder, dyConsumed)
        DecodedAppender.appendKeyAndInt(byteArrayOf(), 112, builder, dyUnconsumed)
        Log.d(
            logTag,
            builder.append(ByteCipher.decode(byteArrayOf(), 58)).append(type).toString()
        )
        // In DEFAULT mode all leftover vertical distance is marked consumed and applied to this
        // view.
        if (_scrollMode == ScrollMode.DEFAULT) {
            consumed[1] = dyUnconsumed
            scrollBy(dxUnconsumed, dyUnconsumed)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    // 触摸点位于内容区域内时按滑动模式决定是否拦截
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        Log.d(
            logTag,
            "${ByteCipher.decode(byteArrayOf(), 174)}${ev?.y}${ResourceStringDecoder.decode(byteArrayOf(), 105)}$contentHeight${ByteCipher.decode(byteArrayOf(), 102)}$scrollY"
        )
        // Distance from the scroll position to the content's bottom edge. For example,
        // contentHeight 1000 and scrollY 300 give 700, so a touch at y=500 lies over the content.
        val maxY = contentHeight - scrollY
        val y = ev!!.y
        return if (maxY > 0 && (y < maxY)) {
            if (checkScrollMode()) {
                super.onInterceptTouchEvent(ev)
            } else true
        } else {
            // A touch outside the content area is intercepted only in DEFAULT mode.
            _scrollMode == ScrollMode.DEFAULT
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // A missing first child throws NullPointerException, and a first child that is not a
        // ViewGroup throws ClassCastException.
        contentHeight = (getChildAt(0) ?: throw NullPointerException(ResourceStringDecoder.decode(byteArrayOf(), 135))).let { it as ViewGroup }.getChildAt(0).measuredHeight
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val builder = StringBuilder()
        DecodedAppender.appendKeyAndInt(byteArrayOf(), 12, builder, l)
        Log.d(
            logTag,
            builder.append(ResourceStringDecoder.decode(byteArrayOf(), 112)).append(t).toString()
        )
        scrollListener?.onScroll(l, t)
        currentScrollY = t
        val mode = ScrollMode.DEFAULT
    }

    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
        if (nestedScrollAxes == ViewCompat.SCROLL_AXIS_HORIZONTAL) {
            return false
        }
        // The super call below runs only inside the log message; its result is discarded.
        if (!checkScrollMode()) return false
        Log.d(
            logTag,
            "${ByteCipher.decode(byteArrayOf(), 110)}${super.onStartNestedScroll(child, target, nestedScrollAxes)}"
        )

        return true
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {

        // When the mode check fails, touches are left unhandled here.
        return if (checkScrollMode()) {
            super.onTouchEvent(ev)
        } else false

    }

    /**
     * 判断滑动模式
     * @return Boolean  true:默认滚动模式
     */
    fun checkScrollMode(): Boolean {
        // With contentHeight 1000 the cutoff is 800, so a currentScrollY of 750 resets the mode to
        // DEFAULT.
        if (currentScrollY.toFloat() < contentHeight - scrollThreshold) {
            _scrollMode = ScrollMode.DEFAULT
            return true
        }
        return _scrollMode == ScrollMode.DEFAULT
    }

    /**
     * 在 onScrollChanged 时回调
     */
    fun setOnScrollEventListener(listener: OnScrollEventListener) {
        this.scrollListener = listener
    }

    companion object {

        /**
         * The tag for every debug log comes from the companion object's class name.
         */
        private val logTag: String = javaClass.name
    }
}
