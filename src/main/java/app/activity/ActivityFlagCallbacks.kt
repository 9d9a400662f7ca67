/*
 * Lets chosen activities appear over the lock screen. Registered as lifecycle callbacks, it acts
 * only when an activity is created, checking that activity's class name against a private list;
 * all other lifecycle hooks do nothing.
 */
package app.activity

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.view.WindowManager

class ActivityFlagCallbacks : Application.ActivityLifecycleCallbacks {
    /**
     * Holds fully qualified class names. Matching is exact, so subclasses of a listed activity are
     * not included.
     */
    private val showWhenLockedClasses = arrayListOf<String>()

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (showWhenLockedClasses.contains(activity.javaClass.name)) {
            // setShowWhenLocked exists only from API 27, so the window flag below is added on
            // every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                activity.setShowWhenLocked(true)
            }
            activity.window?.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        }
    }

    override fun onActivityResumed(activity: Activity) {}
}
