package app.animation.transition

import android.view.ViewGroup
import android.widget.ImageView
import getRecyclerAdapterFromBytes.core.session.AnimationSession
import getRecyclerAdapterFromBytes.data.LiveDataBase

class TransitionObserver(
    val owner: AnimationSession,
    val listener: TransitionHelper.TransitionListener?,
    val overlayView: ImageView,
    val startBounds: TransitionHelper.Bounds,
    val endBounds: TransitionHelper.Bounds,
    val container: ViewGroup,
    delay: Long
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val liveData = p1 as LiveDataBase
        liveData.observeWith(owner,
            ProgressObserver(this)
        )
    }

}
