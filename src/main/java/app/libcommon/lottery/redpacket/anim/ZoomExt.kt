package app.libcommon.lottery.redpacket.anim

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.animation.tween.AnimatorSetTween

/** Pulses the view (scale 1 -> 1.1 -> 1 each second, as `ZoomAnimator2`'s defaults) while [viewLifecycleOwner] lives. */
fun View.startZoom(viewLifecycleOwner: LifecycleOwner) {
    AnimatorSetTween(viewLifecycleOwner) {}.start(this, 1000, 1f, 1.1f, 1f)
}
