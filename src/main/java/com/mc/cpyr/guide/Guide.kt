/*
 * A Builder collects the target view, dimming, hole geometry, item views and listeners, and
 * build() hands that Builder to a Guide, which keeps reading it live. attachTo inflates the items
 * unless they were preloaded, adds a full-size Layer to the activity's content frame, and wires a
 * click that notifies the click listeners and then dismisses. On each draw the Layer paints the
 * dim colour and clears a rounded hole over the target. Show listeners hear onShown after each
 * attach, and onDismiss only when a showing overlay is removed.
 */
package com.mc.cpyr.guide

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.inflate.ViewProvider

/** A guide over an activity's content: dims it but for the target, shows its items and goes away on a click. */
class Guide private constructor(private val spec: Builder, private var items: List<View>?) {

    /**
     * Non-null exactly while the overlay is attached; dismiss checks it to know whether there is
     * anything to remove.
     */
    private var layer: View? = null

    /** Puts the guide over [activity]'s content and tells the show listeners. */
    fun attachTo(activity: Activity) {
        // Removes any overlay this guide already shows, so attaching twice never stacks two
        // layers.
        dismiss()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val views = items ?: spec.inflate(activity)
        // Preloaded views are used once and then dropped, so a later attachTo inflates fresh views
        // instead of re-adding views that already have a parent.
        items = null
        val overlay = Layer(activity, spec).apply {
            views.forEach { addView(it) }
            setOnClickListener { v ->
                spec.clickListeners.forEach { it.onClick(v) }
                // The click listeners run first, then the guide removes itself.
                dismiss()
            }
        }
        content.addView(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        layer = overlay
        spec.showListeners.forEach { it.onShown(this) }
    }

    /** Takes the guide off its activity, if it shows. */
    fun dismiss() {
        // Returning early keeps onDismiss from firing when nothing was shown.
        val overlay = layer ?: return
        // Cleared before the listeners run, so a listener calling dismiss again does nothing.
        layer = null
        (overlay.parent as? ViewGroup)?.removeView(overlay)
        spec.showListeners.forEach { it.onDismiss(this) }
    }

    /** Told when a guide shows and when it goes. */
    interface OnGuideShowListener {
        fun onShown(guide: Guide)
        fun onDismiss(guide: Guide)
    }

    /**
     * The layer reads outsideTouchable on every touch, so a later change takes effect at once.
     */
    class Config {
        /** Whether touches outside the target go through to the page below. */
        var outsideTouchable: Boolean = true
    }

    class Builder {
        /**
         * The guide and its layer read these fields on every draw and touch, so changes made after
         * build still show.
         */
        internal var target: View? = null
        internal var alpha = 0
        internal var margin = 0
        internal var radius = 0
        private var preload = false
        private val items = mutableListOf<ViewProvider>()
        internal val showListeners = mutableListOf<OnGuideShowListener>()
        internal val clickListeners = mutableListOf<View.OnClickListener>()
        val config = Config()

        fun target(view: View) { target = view }

        /** Dimming of the page, 0-255. */
        fun alpha(alpha: Int) { this.alpha = alpha }

        /** Space around the target's hole, px. */
        fun margin(margin: Int) { this.margin = margin }

        /** Corner radius of the target's hole, px. */
        fun radius(radius: Int) { this.radius = radius }

        /** Whether the items are made at build time rather than when the guide shows. */
        fun enablePreload(preload: Boolean) { this.preload = preload }

        fun addOnGuideShowListener(listener: OnGuideShowListener) { showListeners += listener }

        fun addOnGuideClickListener(listener: View.OnClickListener) { clickListeners += listener }

        fun add(item: ViewProvider) { items += item }

        /**
         * With preload the items are inflated here, with this activity; otherwise they are
         * inflated at attachTo, with the activity passed there.
         */
        fun build(activity: Activity): Guide = Guide(this, if (preload) inflate(activity) else null)

        /** The items' views, each placed under the target and moved by its offsets (dp). */
        internal fun inflate(context: Context): List<View> {
            val inflater = LayoutInflater.from(context)
            val density = context.resources.displayMetrics.density
            return items.map { item ->
                item.inflate(inflater).apply {
                    // Without a target, items keep the position their layout gives them.
                    target?.let { t ->
                        x = t.left + item.getAnimationStyle() * density
                        y = t.bottom + item.getHeight() * density
                    }
                }
            }
        }
    }

    /** The dimmed layer with a rounded hole over the target. */
    private class Layer(context: Context, private val spec: Builder) : FrameLayout(context) {
        /**
         * CLEAR sets the pixels it covers to transparent, which cuts the hole out of the dim.
         */
        private val clear = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
        private val hole = RectF()

        init {
            // FrameLayout skips onDraw by default; this turns it on.
            setWillNotDraw(false)
            // A software layer gives the view its own bitmap, so CLEAR erases only the dim, not
            // what lies beneath.
            setLayerType(LAYER_TYPE_SOFTWARE, null)
        }

        override fun onDraw(canvas: Canvas) {
            // Alpha 128, for example, paints half-transparent black over the whole layer.
            canvas.drawColor(Color.argb(spec.alpha, 0, 0, 0))
            // Without a target no hole is cut; hole stays empty, so with outsideTouchable every
            // touch passes through.
            val target = spec.target ?: return
            val at = IntArray(2).also { target.getLocationInWindow(it) }
            val here = IntArray(2).also { getLocationInWindow(it) }
            val left = (at[0] - here[0] - spec.margin).toFloat()
            // Both positions are in window coordinates, so their difference places the target
            // inside the layer. A target at (40, 200) on a layer at (0, 80) with margin 8 gives a
            // hole from (32, 112); with a 100 x 50 target it ends at (148, 178).
            val top = (at[1] - here[1] - spec.margin).toFloat()
            hole.set(left, top, left + target.width + 2 * spec.margin, top + target.height + 2 * spec.margin)
            canvas.drawRoundRect(hole, spec.radius.toFloat(), spec.radius.toFloat(), clear)
        }

        /**
         * Touches outside the hole return false, so the layer doesn't take them and the content
         * frame offers them to the views below. hole and the event share the layer's coordinates,
         * as of the last draw.
         */
        override fun dispatchTouchEvent(event: MotionEvent): Boolean =
            if (spec.config.outsideTouchable && !hole.contains(event.x, event.y)) false
            else super.dispatchTouchEvent(event)
    }
}
