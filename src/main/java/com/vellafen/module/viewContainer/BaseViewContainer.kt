/*
 * Gives a page block one cached root view and a typed bind step. getView returns the cached root
 * or asks the subclass to build one, and bindData forwards the data together with the block's
 * context to onBindData.
 */
package com.vellafen.module.viewContainer

import android.app.Activity
import android.content.Context
import android.view.View

/**
 * A block of a page with its own view (the clean page's header, its junk list): [onCreateView] makes the
 * view once and hands it to [setRootView]; [bindData] shows data in it.
 */
abstract class BaseViewContainer<T>(val context: Context) {

    private var root: View? = null

    val rootView: View
        get() = root!!

    fun setRootView(view: View) {
        root = view
    }

    fun attachRootView(view: View) = setRootView(view)

    /** The block's view, made on first use. */
    fun getView(): View = root ?: onCreateView(context)

    fun bindData(t: T) = onBindData(context, t)

    abstract fun onCreateView(context: Context): View

    open fun onBindData(context: Context, t: T) {}

    /** Closes the page that hosts the block. */
    fun finish(context: Context) {
        // With a context that isn't an Activity, nothing happens.
        if (context is Activity) context.finish()
    }
}
