/*
 * When invoked with the tween's state LiveData, observes it for the owner's lifecycle through a
 * ProgressObserver that wraps this instance.
 */
package app.animation.transition

import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.animation.tween.AnimationState

class TransitionObserver(
    val owner: LifecycleOwner,
    val listener: TransitionHelper.TransitionListener?,
    val overlayView: ImageView,
    val startBounds: TransitionHelper.Bounds,
    val endBounds: TransitionHelper.Bounds,
    val container: ViewGroup,
    delay: Long
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // A null argument, or one that is not a MutableLiveData, throws here.
        val liveData = p1 as MutableLiveData<AnimationState>
        liveData.observe(owner,
            ProgressObserver<AnimationState>(this)
        )
    }

}
