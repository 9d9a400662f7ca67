/*
 * Pairs a guide with its activity and a style number; each show call attaches the guide to that
 * activity again.
 */
package com.vellafen.module.quavilor.manager

import android.app.Activity
import com.mc.cpyr.guide.Guide

/** A guide of the module in one of its styles, shown over [activity]. */
class QuavilorGuide(val guideStyle: Int, private val guide: Guide, private val activity: Activity) {
    fun show() = guide.attachTo(activity)
}
