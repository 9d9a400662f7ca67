/*
 * Tracks which activities exist and how many are started, so the app can tell when it goes to the
 * background and can close its open screens in one sweep. A single lazily built instance is
 * registered as lifecycle callbacks. Create and destroy events keep a weak map of activities to
 * their class names. Start and stop events move a counter kept in AppProxy. When a stop brings the
 * counter to zero, a background flag is set and logged once, until a later resume clears it.
 */
package app.delegate

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import app.debug.cache.AppProxy
import app.device.info.compat.DeviceCompat
import app.ui.base2.BaseActivity
import app.lib.shared.core.util.log.AppLog
import codec.text.StringCodec
import java.util.WeakHashMap
import codec.text.TextDecoder

class ActivityTracker private constructor() : Application.ActivityLifecycleCallbacks {
  companion object {
    private val instanceProvider = lazy { ActivityTracker() }

    init {
      TextDecoder.decode(byteArrayOf(), 129)
    }

    fun getInstance(): ActivityTracker = instanceProvider.value
  }

  /**
   * Weak keys let activities that are never reported destroyed still drop out once collected. The
   * values only hold class names.
   */
  private val activeActivities = WeakHashMap<Activity, String>(16)
  /**
   * The count lives in AppProxy.activeCount, so other code reading that field sees the same value.
   */
  private var activeCount: Int
    get() = AppProxy.activeCount.get()
    set(value) = AppProxy.activeCount.set(value)
  private var inBackground = false
  @Volatile var debugMode = true
  private val sdkCheck = lazy { DeviceCompat.isAffected() && Build.VERSION.SDK_INT >= 27 }

  fun register(application: Application) {
    // Unregistering first means calling register more than once still leaves just one callback
    // attached.
    application.unregisterActivityLifecycleCallbacks(this)
    application.registerActivityLifecycleCallbacks(this)
  }

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    activeActivities[activity] = activity.javaClass.simpleName
  }

  override fun onActivityDestroyed(activity: Activity) {
    activeActivities.remove(activity)
  }

  override fun onActivityResumed(activity: Activity) {
    if (inBackground) {
      inBackground = false
    }
  }

  override fun onActivityStarted(activity: Activity) {
    activeCount++
  }

  override fun onActivityStopped(activity: Activity) {
    activeCount--

    if (inBackground || activeCount != 0) return

    // Reached only on the stop that drops the count to zero while not already in the background.
    // For example, with two started activities, the first stop goes 2→1 and returns, and the
    // second goes 1→0 and lands here.
    inBackground = true
    AppLog.tag(TextDecoder.decode(byteArrayOf(), 177))
      .debug(StringCodec.decode(byteArrayOf(), 28))
    AppLog.tag(TextDecoder.decode(byteArrayOf(), 15))
      .debug(StringCodec.decode(byteArrayOf(), 68) + debugMode)
  }

  fun finishActivities(kill: Boolean) {
    val ar = activeActivities.keys
    AppLog.tag(TextDecoder.decode(byteArrayOf(), 101))
      .debug(TextDecoder.decode(byteArrayOf(), 252) + ar.size)
    if (ar.isEmpty()) return

    // Looping over a copy keeps the loop steady if the map changes while activities are finishing.
    for (ac in ar.toList()) {
      // When kill is true, BaseActivity instances are only logged and left open. Every other
      // activity, and every activity when kill is false, is finished.
      if (kill && ac is BaseActivity) {
        AppLog.tag(StringCodec.decode(byteArrayOf(), 246))
          .debug(StringCodec.decode(byteArrayOf(), 18) + ac)
      } else {
        AppLog.tag(TextDecoder.decode(byteArrayOf(), 244))
          .info(StringCodec.decode(byteArrayOf(), 76) + ac.javaClass.name)
        ac.finish()
        // Passing 0 for both animations finishes the activity with no transition.
        ac.overridePendingTransition(0, 0)
      }
    }
    if (DeviceCompat.needsDelay()) {
      AppLog.tag(StringCodec.decode(byteArrayOf(), 120))
        .debug(TextDecoder.decode(byteArrayOf(), 48))
      try {
        // Blocks the calling thread for 500 ms when DeviceCompat.needsDelay() is true. An
        // interrupt ends the wait early and is ignored.
        Thread.sleep(500)
      } catch (exception: InterruptedException) {
      }
    }
  }

  override fun onActivityPaused(activity: Activity) {}
  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
