/*
 * Gives pages RxJava's shared IO scheduler through one object.
 */
package com.foundation.base.app.ui.activity

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/** The schedulers a routed page's work runs on ([RouteRequest.schedulers]). */
object PageSchedulers {
    /**
     * Schedulers.io() is meant for blocking work such as disk or network.
     */
    fun io(): Scheduler = Schedulers.io()
}
