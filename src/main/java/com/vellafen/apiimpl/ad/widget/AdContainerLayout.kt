/*
 * A FrameLayout that only stores these four values; setting one triggers no layout pass or redraw.
 */
package com.vellafen.apiimpl.ad.widget

import android.content.Context
import android.widget.FrameLayout

/** The frame that an ad's view is put in, with the ad's margin, padding, position and weight. */
class AdContainerLayout(context: Context) : FrameLayout(context) {
    var margin: Int = 0
    var padding: Int = 0
    var position: Int = 0
    var weight: Float = 0F
}
