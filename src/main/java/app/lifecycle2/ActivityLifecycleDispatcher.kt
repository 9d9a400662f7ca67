/*
 * Fans each activity lifecycle event out to every callback in its list, through the one lazily
 * built instance. Features may call register and unregister at any time. Each event goes to the
 * list as it stands when that event arrives.
 */
package app.lifecycle2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The one lifecycle callback that the application registers: it hands each activity event on to the
 * features registered here, in the order they registered.
 */
class ActivityLifecycleDispatcher private constructor() : Application.ActivityLifecycleCallbacks {

    /**
     * Copy-on-write means each forEach walks a snapshot, so a callback may unregister itself in
     * the middle of an event without a ConcurrentModificationException.
     */
    private val callbacks = CopyOnWriteArrayList<Application.ActivityLifecycleCallbacks>()

    fun register(callback: Application.ActivityLifecycleCallbacks) {
        // A second register of the same callback, compared by equals, is ignored, so its events
        // are not doubled.
        if (!callbacks.contains(callback)) callbacks.add(callback)
    }

    fun unregister(callback: Application.ActivityLifecycleCallbacks) {
        callbacks.remove(callback)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        callbacks.forEach { it.onActivityCreated(activity, savedInstanceState) }
    }

    override fun onActivityStarted(activity: Activity) {
        callbacks.forEach { it.onActivityStarted(activity) }
    }

    override fun onActivityResumed(activity: Activity) {
        callbacks.forEach { it.onActivityResumed(activity) }
    }

    override fun onActivityPaused(activity: Activity) {
        callbacks.forEach { it.onActivityPaused(activity) }
    }

    override fun onActivityStopped(activity: Activity) {
        callbacks.forEach { it.onActivityStopped(activity) }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        callbacks.forEach { it.onActivitySaveInstanceState(activity, outState) }
    }

    override fun onActivityDestroyed(activity: Activity) {
        callbacks.forEach { it.onActivityDestroyed(activity) }
    }

    companion object {
        /**
         * Kotlin's lazy initializes under synchronization by default, so concurrent first calls
         * still build a single instance. JvmStatic lets Java code call getInstance() on the class.
         */
        @JvmStatic
        val instance: ActivityLifecycleDispatcher by lazy { ActivityLifecycleDispatcher() }
    }
}
