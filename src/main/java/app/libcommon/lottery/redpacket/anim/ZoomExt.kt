/*
 * Gives any view a one-call way to start ZoomAnimator2's zoom, passing along the owner that bounds
 * it.
 */
package app.libcommon.lottery.redpacket.anim

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.zoom.ZoomAnimator2

/** Pulses the view (scale 1 -> 1.1 -> 1 each second, `ZoomAnimator2`'s defaults) while [viewLifecycleOwner] lives. */
fun View.startZoom(viewLifecycleOwner: LifecycleOwner) {
    ZoomAnimator2.startZoom(this, viewLifecycleOwner)
}
