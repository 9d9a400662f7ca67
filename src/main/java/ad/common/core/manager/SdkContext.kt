/*
 * A lazily created singleton gives ad code the app context, the current ad activity and that
 * activity's content view as a container. setActivity must run before getContainer, which
 * otherwise throws.
 */
package ad.common.core.manager

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import app.base.core.di.component.holder.AppComponentHolder
import java.lang.ref.WeakReference

/**
 * What the ad pages take from the app: its context, the activity that shows ads now, and the
 * container that an ad position draws into when its page names none.
 */
class SdkContext private constructor() {

    @JvmField
    var context: Context = AppComponentHolder.baseAppComponent.applicationContext()

    /**
     * Held weakly, so this singleton does not keep a finished activity alive.
     */
    private var activityRef: WeakReference<Activity>? = null

    /** The activity that shows ads now, or null once it is gone. */
    fun getActivity(): Activity? = activityRef?.get()

    /** Makes [activity] the one that shows ads. */
    fun setActivity(activity: Activity) {
        activityRef = WeakReference(activity)
        // The application context replaces the one taken from AppComponentHolder, and it outlives
        // the activity.
        context = activity.applicationContext
    }

    /** The container of ad [position]: the content view of the activity that shows ads. */
    fun getContainer(position: String): ViewGroup {
        val activity = getActivity() ?: throw IllegalStateException("No activity shows the $position ad")
        // position only names the ad in the error; every position gets the same content view.
        return activity.findViewById(android.R.id.content)
    }

    companion object {
        private val shared by lazy { SdkContext() }

        @JvmStatic
        fun getInstance(): SdkContext = shared
    }
}
