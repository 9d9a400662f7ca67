package app.ads.sdk.platform.ui.ext

import androidx.fragment.app.Fragment
import app.debug.cache.EventDispatcher

/** What the lock screens' pages tell the app as they close. */
object AdFragment {

    /** Reports [message] (the user's choice on the page) as an event of the app. */
    @JvmStatic
    fun postMessage(fragment: Fragment, message: String) = EventDispatcher.onEvent(message)

    /** Where the lock page [activity]'s follow-up steps run: its main thread. */
    @JvmStatic
    fun executorFor(activity: android.app.Activity): java.util.concurrent.Executor =
        androidx.core.content.ContextCompat.getMainExecutor(activity)
}
