/*
 * Every step is a no-op by default, so a subclass overrides only the steps it needs. The two
 * ad-flow exits and closePage all end in finish().
 */
package com.foundation.base.app.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Base activity of the routed pages. onCreate reads the extras ([initBundle]), asks
 * [prepare] whether the page can open and, if so, runs [initContent], [onInit] and [initView].
 */
abstract class RouteRequest : AppCompatActivity() {

    /** What [prepare] answered in onCreate. */
    var prepared: Boolean = false
        /**
         * Set only in onCreate, so it reads false before onCreate and for pages whose prepare said
         * no.
         */
        private set

    /** The schedulers this page's work runs on. */
    val schedulers = PageSchedulers

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A start without extras passes null, so an override must allow it.
        initBundle(intent?.extras)
        // A false answer skips the three init steps; closing the page is then left to the
        // subclass, for example through onPrepareFailed.
        prepared = prepare()
        if (prepared) {
            initContent()
            onInit()
            initView()
        }
    }

    open fun initBundle(bundle: Bundle?) {
    }

    open fun prepare(): Boolean = true

    /** Called by pages whose [prepare] failed: closes the page. */
    open fun onPrepareFailed() {
        finish()
    }

    open fun initContent() {
    }

    open fun onInit() {
    }

    open fun initView() {
    }

    /** Goes back as the back key does. */
    open fun onBack() {
        // Goes through the dispatcher, so registered back callbacks get the press before the
        // activity's own handling.
        onBackPressedDispatcher.onBackPressed()
    }

    open fun closePage() {
        finish()
    }

    /** Leaves the ad flow that this page hosts. */
    open fun exitFlow() {
        // exitFlow and finishAdPage both route through closePage, so overriding closePage changes
        // all three.
        closePage()
    }

    /** Closes the ad page that this page hosts. */
    open fun finishAdPage() {
        closePage()
    }
}
