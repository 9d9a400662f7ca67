/*
 * Chains three callback-driven stages so that each starts only after the previous one reports
 * true. The first false skips the rest and reports false. Subclasses supply the stages and may
 * override the outcome hook.
 */
package com.vellafen.peldenia.ui

import androidx.core.util.Consumer
import androidx.databinding.ViewDataBinding
import app.ui.base3.BaseFragment
import app.ui.base3.EventViewModel

/**
 * A scene's animation page: once its view is up it runs three stages, each reporting through its
 * [Consumer] whether to go on: [onBindData] (start), [observeData] (the scene's work) and [bindContent]
 * (the end). The outcome goes to [onVisibilityChanged] and to [onVisibilityChangeListener] (the host).
 */
abstract class LottieFragment<VM : EventViewModel, DB : ViewDataBinding> : BaseFragment<DB, VM>() {

    var onVisibilityChangeListener: Consumer<Boolean>? = null

    /**
     * Nothing else moves the chain on, so a stage that never calls its notifier leaves the page
     * waiting for good.
     */
    override fun initData() {
        onBindData { started ->
            if (!started) finish(false) else observeData { done ->
                if (!done) finish(false) else bindContent { finish(it) }
            }
        }
    }

    /**
     * The hook runs before the host's listener, so a subclass sees the outcome first.
     */
    private fun finish(result: Boolean) {
        onVisibilityChanged(result)
        onVisibilityChangeListener?.accept(result)
    }

    abstract fun onBindData(notifier: Consumer<Boolean>)

    abstract fun observeData(notifier: Consumer<Boolean>)

    abstract fun bindContent(notifier: Consumer<Boolean>)

    /**
     * Empty by default.
     */
    open fun onVisibilityChanged(visible: Boolean) {
    }
}
