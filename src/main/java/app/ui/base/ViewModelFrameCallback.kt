/*
 * Frame callback that makes the fragment its binding's lifecycle owner; the binding must already
 * be set.
 */
package app.ui.base

import android.view.Choreographer

class ViewModelFrameCallback(private val fragment: BindingFragment<*>) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        fragment.binding.lifecycleOwner = fragment
    }
}
