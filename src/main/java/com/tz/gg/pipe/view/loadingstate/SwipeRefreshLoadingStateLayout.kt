/*
 * Extends SwipeRefreshLayout with an empty-state view and an error-state view, inflated from
 * layouts named in styled attributes, each wrapped in a StateViews holder. A shared click listener
 * sends a click on either root view to the matching callback of onReloadingListener. Measuring and
 * layout first run the parent's logic, then re-measure and place any child that is one of the
 * state views. onRestoreInstanceState sets restoringState around the parent restore and then
 * reapplies the refreshing flag read before it, so that reapplication skips the setupButtons call
 * that setRefreshing otherwise makes.
 */
package com.tz.gg.pipe.view.loadingstate

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import lib.loadingstate.swipe.res.R
import lib.common.view.util.anim.factory.AnimationFactory

import z.hol.loadingstate.LoadingStateLayout

/**
 * SwipeRefreshLayout that can host an empty-state view and an error-state view.
 */
class SwipeRefreshLoadingStateLayout(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {

    /**
     * Looks up the optional message and icon children by the platform ids text1 and icon; either
     * is null when the layout lacks that id, so callers use safe calls.
     */
    class StateViews(val rootView: View) {
        var messageView: TextView?
        var iconView: ImageView?

        init {
            messageView = rootView.findViewById(android.R.id.text1) as TextView?
            iconView = rootView.findViewById(android.R.id.icon) as ImageView?
        }
    }

    lateinit var emptyView: StateViews
    lateinit var errorView: StateViews

    var onReloadingListener: LoadingStateLayout.OnReloadingListener? = null

    /**
     * Compares the clicked view by reference to pick the reload callback, and does nothing when no
     * listener is set.
     */
    protected val reloadClickListener: OnClickListener = object : OnClickListener {
        override fun onClick(v: View?) {
            if (v == emptyView.rootView) {
                onReloadingListener?.onReloadEmpty()
            } else if (v == errorView.rootView) {
                onReloadingListener?.onReloadError()
            }
        }
    }

    init {

        val a = context.obtainStyledAttributes(attrs, R.styleable.SwipeRefreshLoadingStateLayout,
                R.attr.loadingStateStyle, 0)

        // Both attributes fall back to the same bundled layout, so by default the two state views
        // look alike but are separate instances.
        val emptyLayout = a.getResourceId(R.styleable.SwipeRefreshLoadingStateLayout_lsEmptyLayout, R.layout.sls__layout_state_view)
        val errorLayout = a.getResourceId(R.styleable.SwipeRefreshLoadingStateLayout_lsErrorLayout, R.layout.sls__layout_state_view)

        val inflater = LayoutInflater.from(context)

        // Inflating with this as parent but attachToRoot false gives each root layout params from
        // generateLayoutParams(attrs), without adding it as a child.
        emptyView = StateViews(inflater.inflate(emptyLayout, this, false))
        errorView = StateViews(inflater.inflate(errorLayout, this, false))

        emptyView.rootView.setOnClickListener(reloadClickListener)
        errorView.rootView.setOnClickListener(reloadClickListener)


        var icon: Int

        // A resource id of 0 means the attribute is unset, so the layout's own icon is kept.
        icon = a.getResourceId(R.styleable.SwipeRefreshLoadingStateLayout_lsEmptyIcon, 0)

        if (icon != 0) {
            emptyView.iconView?.setImageResource(icon)
        }

        val emptyText = a.getText(R.styleable.SwipeRefreshLoadingStateLayout_lsEmptyText)
        // Text is applied only when present and non-empty; otherwise the layout's own text stays.
        if (emptyText?.isEmpty() == false) {
            emptyView.messageView?.text = emptyText;
        }

        icon = a.getResourceId(R.styleable.SwipeRefreshLoadingStateLayout_lsErrorIcon, 0)

        if (icon != 0) {
            errorView.iconView?.setImageResource(icon)
        }

        val errorText = a.getText(R.styleable.SwipeRefreshLoadingStateLayout_lsErrorText)
        if (errorText?.isEmpty() == false) {
            errorView.messageView?.text = errorText;
        }
        a.recycle()

        // Turns off state saving for this view, both its own and when its parent saves the view
        // tree.
        setSaveEnabled(false)
        setSaveFromParentEnabled(false)
        setupButtons()
    }

    public override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        // Only StateLayoutParams are accepted; any other params are wrapped by
        // generateLayoutParams(p).
        return p != null && p is StateLayoutParams
    }

    /**
     * True only while onRestoreInstanceState runs.
     */
    protected var restoringState = false

    public override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams {
        return StateLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams? {
        return StateLayoutParams(context, attrs)
    }

    public override fun generateLayoutParams(p: ViewGroup.LayoutParams): ViewGroup.LayoutParams? {
        var p = p
        if (!checkLayoutParams(p)) {
            p = StateLayoutParams(p);
        }
        return p
    }

     fun setupButtons() {
         AnimationFactory.resetView(emptyView.rootView)
         AnimationFactory.resetView(errorView.rootView)
    }

    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        val parentWidth = measuredWidth
        val parentHeight = measuredHeight
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child == emptyView.rootView || child == errorView.rootView) {
                // The cast relies on the params having come from this class's generators.
                val vlp = child.layoutParams as StateLayoutParams
                val childWidth = child.measuredWidth
                val childHeight = child.measuredHeight
                // center the state view horizontally, place it at the top
                val widthDelta = parentWidth - childWidth
                // Example: parent 1080 wide, child 600 wide gives dw 240; a child wider than the
                // parent gets 0, so it starts at its left margin.
                val dw = if (widthDelta > 0) widthDelta / 2 else 0
                child.layout(dw + vlp.leftMargin, paddingTop + vlp.topMargin, dw + vlp.leftMargin + childWidth, paddingTop + vlp.topMargin + childHeight)
            }
        }
    }


    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child == emptyView.rootView || child == errorView.rootView) {
                val vlp = child.layoutParams
                // Example: width 1080 with padding 16 on each side gives 1048; MATCH_PARENT makes
                // that exact, anything else makes it an upper bound.
                val widthSpec = MeasureSpec.makeMeasureSpec(measuredWidth - paddingLeft - paddingRight,
                        if (vlp.width == ViewGroup.LayoutParams.MATCH_PARENT) MeasureSpec.EXACTLY else MeasureSpec.AT_MOST)
                val heightSpec = MeasureSpec.makeMeasureSpec(measuredHeight - paddingTop - paddingBottom,
                        if (vlp.height == ViewGroup.LayoutParams.MATCH_PARENT) MeasureSpec.EXACTLY else MeasureSpec.AT_MOST)
                child.measure(widthSpec, heightSpec)
            }
        }
    }


    public override fun onRestoreInstanceState(state: Parcelable?) {
        restoringState = true
        // Read before the parent restore so the same flag can be reapplied afterwards.
        val isRefreshing = isRefreshing
        super.onRestoreInstanceState(state)

        setRefreshing(isRefreshing)

        restoringState = false
    }

    override fun setRefreshing(refreshing: Boolean) {
        super.setRefreshing(refreshing)

        // Skipped while restoring, so only outside calls reset the state views.
        if (!restoringState) {
            setupButtons()
        }
    }


    /**
     * Margin-aware params used for every child, so onLayout can read leftMargin and topMargin.
     */
    class StateLayoutParams : MarginLayoutParams {

        constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}

        constructor(width: Int, height: Int) : super(width, height) {}

        constructor(source: ViewGroup.LayoutParams?) : super(source) {}

    }
}
