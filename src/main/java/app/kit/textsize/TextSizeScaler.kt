/*
 * Scales the text in a view tree by an app-wide text-size factor held in a LiveData. The first
 * attach records each TextView's pixel size and applies the current factor. It then observes the
 * factor while the view is in a window. Each change rescales the views from their recorded sizes
 * and notifies listener.
 */
package app.kit.textsize

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.core.di.LifecycleDependencyComponent
import java.lang.ref.WeakReference
import java.util.LinkedHashMap

class TextSizeScaler {

    interface TextSizeListener {
        fun onScaleChanged()
        fun onTextSizeChanged(textView: TextView?, size: Float)
    }

    /**
     * Base pixel sizes, keyed by view in insertion order. Rescaling multiplies these rather than
     * the current sizes, so factors do not compound.
     */
    val textSizes: LinkedHashMap<View, Float> = LinkedHashMap()
    var scale: Float = 1.0f

    var listener: TextSizeListener? = null
    /**
     * Counts top-level collectTextViews calls. Once it is above zero, attach no longer records
     * sizes.
     */
    var hiddenDepth: Int = 0;

    fun attach(view: View) {
        if (hiddenDepth <= 0){
            collectTextViews(view, false)
        }

        // Applies the current factor at once, or 1.0 if none is set. The observer ignores a value
        // equal to scale, so a factor of 1.0 on a fresh scaler changes nothing.
        scaleObserver.onChanged(
            LifecycleDependencyComponent.appLiveData().textSize().value
                ?: 1.0f
        )

        // Already listening for this same view, so registering again would duplicate the observer.
        if (attachListener?.viewRef?.get() == view) return

        val attachListener = ViewAttachListener(view)
        this.attachListener = attachListener
        view.addOnAttachStateChangeListener(attachListener)
        // A view that is already in a window gets no attach callback, so observing starts now.
        if (view.isAttachedToWindow) {
            attachListener.onViewAttachedToWindow(view)
        }
    }

    var attachListener: ViewAttachListener? = null

    inner class ViewAttachListener(view: View) : View.OnAttachStateChangeListener {
        val viewRef: WeakReference<View> = WeakReference(view)

        override fun onViewAttachedToWindow(v: View) {
            val lifecycleOwner = unwrapLifecycleOwner(v.context)
            if (lifecycleOwner != null) {
                // With an activity owner, the observation ends when that activity is destroyed;
                // otherwise it lasts until the view detaches.
                LifecycleDependencyComponent.appLiveData().textSize().observe(lifecycleOwner, scaleObserver)
            } else {
                LifecycleDependencyComponent.appLiveData().textSize().observeForever(scaleObserver)
            }
        }

        override fun onViewDetachedFromWindow(v: View) {
            LifecycleDependencyComponent.appLiveData().textSize().removeObserver(scaleObserver)
        }
    }

    val scaleObserver = Observer<Float> { newScale ->
        if (scale != newScale) {
            scale = newScale

            for (entry in textSizes) {
                val view = entry.key
                if (view is TextView) {
                    val textView = view
                    val value = entry.value
                    // For example, a 42px base at a factor of 1.2 becomes 50.4px. Unit 0 is pixels
                    // among Android's TypedValue units.
                    val size = scale * value.toFloat()
                    textView.setTextSize(0, size)
                    listener?.onTextSizeChanged(textView, size)
                }
            }
            listener?.onScaleChanged()
        }
    }

    fun collectTextViews(view: View, isHidden: Boolean) {
        /** only top-level calls are counted, recursive ones pass true */
        if (!isHidden){
            hiddenDepth++
        }
        if (view is ViewGroup) {
            val count = view.childCount
            for (i in 0 until count) {
                collectTextViews(view.getChildAt(i), true)
            }
        } else if (view is TextView) {
            // textSize is in pixels, the same unit used when rescaling.
            textSizes[view] = view.textSize
        }
    }

    /**
     * Looks through at most one ContextWrapper layer to find a FragmentActivity.
     */
    private fun unwrapLifecycleOwner(context: Context?): LifecycleOwner? {
        if (context is FragmentActivity) return context as LifecycleOwner
        if (context is ContextWrapper) {
            val unwrapped = context.baseContext
            if (unwrapped is FragmentActivity) {
                return unwrapped as LifecycleOwner
            }
        }
        return null
    }
}
