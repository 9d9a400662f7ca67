/*
 * Once registered with the Application, this receives every activity's lifecycle but acts only on
 * destroy. When the destroyed activity is an instance of the class from LauncherBase.launchPage(),
 * it empties that window's content view. One lazily created instance serves the whole app.
 */
package core.splash.recycler

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.ViewGroup
import app.common.kit.app.launch.LauncherBase

/**
 * Recycles the launch (splash) page when it goes: its views, splash ads among them, are taken out of its
 * window once it is destroyed, so that nothing still holds the finished page.
 */
class SplashLifecycleRecycler private constructor() : Application.ActivityLifecycleCallbacks {

    private fun isSplash(activity: Activity): Boolean {
        val page = LauncherBase.launchPage() ?: return false
        // isInstance also matches subclasses of the launch page. When there is no launch page,
        // nothing is recycled.
        return page.isInstance(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (!isSplash(activity)) return
        // peekDecorView never creates a decor, so a page that never built its window is skipped.
        val content = activity.window?.peekDecorView()?.findViewById<ViewGroup>(android.R.id.content) ?: return
        content.removeAllViews()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        @JvmStatic
        val instance: SplashLifecycleRecycler by lazy { SplashLifecycleRecycler() }
    }
}
