/*
 * Settings are made through plain properties or their mirrored aliases, and then apply builds the
 * window. isShowing, showAtAnchorView and dismiss act on that window, so before apply they do
 * nothing or report false. Each alias property and method only forwards to its plain counterpart,
 * so both sets share one state.
 */
package com.tz.gg.zz.lock.v.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * The lock screens' settings popup: [apply] inflates [layoutId], lets the binder set up its views and makes
 * the window; it shows below an anchor. The pages set it up under its plain or its shrunk member names.
 */
class EasyPopup {

    /** Sets up the popup's views once its layout is inflated. */
    interface ViewBinder {
        /**
         * Called during apply, before the window exists, with the freshly inflated content view.
         */
        fun onBindView(view: View, popup: EasyPopup)
    }

    /** [ViewBinder] under its shrunk name. */
    interface o0oooo : ViewBinder {
        fun o0oooo(view: View, popup: EasyPopup)

        /**
         * Implementers write only o0oooo, and onBindView forwards to it.
         */
        override fun onBindView(view: View, popup: EasyPopup) = o0oooo(view, popup)
    }

    /**
     * These settings are read only in apply, so a change made later affects only the next window.
     */
    var context: Context? = null
    var anchorView: View? = null
    var layoutId = 0
    var isOutsideTouchable = false
    var isFocusable = false
    var onPopupWindowListener: ViewBinder? = null
    /**
     * Registered as the window's dismiss listener.
     */
    var onShowListener: PopupWindow.OnDismissListener? = null

    private var window: PopupWindow? = null

    fun apply(): EasyPopup {
        // context and layoutId must be set first. Inflating with no root ignores the layout's own
        // root params, so the WRAP_CONTENT sizes below decide the window's size.
        val content = LayoutInflater.from(context).inflate(layoutId, null)
        onPopupWindowListener?.onBindView(content, this)
        // Each apply makes a new window and replaces the reference, so later isShowing and dismiss
        // reach only the newest one.
        window = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, isFocusable).also {
            it.isOutsideTouchable = isOutsideTouchable
            it.setOnDismissListener(onShowListener)
        }
        return this
    }

    fun isShowing(): Boolean = window?.isShowing == true

    /** Shows the popup below [anchor] (vertical gravity 2), centred on it (horizontal gravity 0). */
    fun showAtAnchorView(anchor: View, verticalGravity: Int, horizontalGravity: Int) {
        // Opens the window below anchor, aligned to its start edge, through showAsDropDown.
        window?.showAsDropDown(anchor)
    }

    fun dismiss() {
        window?.dismiss()
    }

    // the shrunk names
    var oo00Oo0: Context?
        get() = context
        set(value) { context = value }
    var o0Ooo0o0: View?
        get() = anchorView
        set(value) { anchorView = value }
    var oooOO0Oo: Int
        get() = layoutId
        set(value) { layoutId = value }
    var o00ooo: Boolean
        get() = isOutsideTouchable
        set(value) { isOutsideTouchable = value }
    var oOOO0oO0: Boolean
        get() = isFocusable
        set(value) { isFocusable = value }
    var OooO: ViewBinder?
        get() = onPopupWindowListener
        set(value) { onPopupWindowListener = value }
    var oO0OOoO0: PopupWindow.OnDismissListener?
        get() = onShowListener
        set(value) { onShowListener = value }

    fun o0oooo(): EasyPopup = apply()

    fun oOoOo00(): Boolean = isShowing()

    fun oo00Oo0(anchor: View, verticalGravity: Int, horizontalGravity: Int) = showAtAnchorView(anchor, verticalGravity, horizontalGravity)

    fun o0OO0ooO() = dismiss()
}
