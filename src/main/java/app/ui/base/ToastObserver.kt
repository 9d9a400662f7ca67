/*
 * Observer that logs each non-null MessageEvent message under the fragment's class name and shows
 * it as a short info toast using the application context. Loading events do nothing.
 */
package app.ui.base

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.platform.core.base.component.holder.ComponentHolder
import app.lib.shared.core.util.log.AppLog
import es.dmoral.toasty.Toasty

class ToastObserver<T>(private val fragment: Fragment) : Observer<T> {
    override fun onChanged(t: T) {
        // Any value that is not a UiEvent throws ClassCastException here.
        when (val event = (t as UiEvent)) {
            // Loading events are not shown
            ShowLoadingEvent -> {
            }
            HideLoadingEvent -> {
            }
            is MessageEvent -> {
                val message = event.message
                if (message != null) {
                    AppLog.tag(fragment.javaClass.simpleName).e(message)
                    // The toast uses the application context rather than the fragment's.
                    val application = ComponentHolder.baseAppComponent.application()
                    Toasty.info(application, message, Toast.LENGTH_SHORT, true).show()
                }
            }
        }
    }
}
