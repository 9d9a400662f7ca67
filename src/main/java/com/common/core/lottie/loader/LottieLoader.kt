/*
 * Wraps a LottieAnim in the observable that emits its composition and lets the caller shape that
 * stream.
 */
package com.common.core.lottie.loader

import app.lottie.anim.LottieAnim
import app.lottie.anim.LottieAnimObservable
import com.airbnb.lottie.LottieComposition
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer

/** Loads the animation that [request] names from the assets, through [transformer] (e.g. until the page goes). */
class LottieLoader(private val request: LottieAnim) {

    /**
     * Each call builds a new observable, and compose hands it whole to transformer before
     * returning the result.
     */
    fun load(transformer: ObservableTransformer<LottieComposition, LottieComposition>): Observable<LottieComposition> =
        LottieAnimObservable(request).compose(transformer)
}
