/*
 * Hooks app startup through IAppCallback. onCreate installs the crash handler, registers
 * ActivityLifecycleDispatcher.instance with the Application, adds two listeners to that
 * dispatcher, and registers a ColdStartCondition with PageRegistry. ColdStartCondition folds
 * several AppConfigGate checks into one boolean. The remaining callbacks do nothing.
 */
package app.startup5

import android.app.Application
import android.content.Context
import com.dn.vi.app.base.app.callback.IAppCallback
import app.debug.cache.AppConfigGate
import app.lifecycle2.ActivityLifecycleDispatcher
import app.battery.charge.BackgroundAdLifecycleCallbacks
import app.clean.process.CrashHandler
import app.ad.core.model.TextBinder
import ad.load.impl.PageRegistry
import core.splash.recycler.SplashLifecycleRecycler

class StartupCallback : IAppCallback {

    override fun getPriority(): Int = 0

    override fun isMainProcessOnly(): Boolean = false

    override fun attachBaseContext(application: Application, base: Context) {
    }

    /**
     * The identity check on the handler matters if onCreate runs twice. Without it, the second run
     * would save UncaughtHandler as its own defaultHandler and lose the handler that was there
     * before.
     */
    override fun onCreate(application: Application) {
        // 初始化全局CrashHandler
        if (Thread.getDefaultUncaughtExceptionHandler() !== CrashHandler.UncaughtHandler) { CrashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler(); Thread.setDefaultUncaughtExceptionHandler(CrashHandler.UncaughtHandler) }

        // 全局注册 Activity 生命周期
        application.registerActivityLifecycleCallbacks(ActivityLifecycleDispatcher.instance)

        // 页面生命周期的功能分发
        ActivityLifecycleDispatcher.instance.register(BackgroundAdLifecycleCallbacks.get())
        ActivityLifecycleDispatcher.instance.register(SplashLifecycleRecycler.instance)

        // The condition keeps the Application so that applicationAtLeastBlockCheck can be called
        // each time apply runs.
        PageRegistry.get().register(ColdStartCondition(application))
    }

    override fun onTerminate(application: Application) {
    }

    /**
     * Application onTrimMemory 回调
     *
     * @param application 应用程序实例
     */
    override fun onTrimMemory(application: Application, level: Int) {
        // 此处可处理Application的IAppCallback回调
    }

    /**
     * Application onLowMemory 回调
     *
     * @param application 应用程序实例
     */
    override fun onLowMemory(application: Application) {
        // 此处可处理Application的IAppCallback回调
    }

    /**
     * ColdStartCondition 冷启动条件
     *
     * @property application Application
     */
    class ColdStartCondition(
        private val application: Application,
    ) : TextBinder<Any?, Any> {
        /**
         * The argument t is ignored. The result is a Boolean returned as Any.
         */
        override fun apply(t: Any?): Any {
            val startupBlocked = AppConfigGate.isStartupBlocked()
            // The && short-circuits, so applicationAtLeastBlockCheck runs only when startup is not
            // blocked.
            val successBootUp = startupBlocked.not() && AppConfigGate.applicationAtLeastBlockCheck(application)
            val beforeLocaleActivation = AppConfigGate.isLocaleAllowed()
            if (beforeLocaleActivation) {
                // Status code 1 is reported on every call where the locale check passes, even when
                // another condition already makes the result true.
                AppConfigGate.reportStatusCode(1)
            }
            // This works out to blocked || check || locale. For example, false/false/false gives
            // false, while blocked=true alone gives true without calling the block check.
            return successBootUp || startupBlocked || beforeLocaleActivation
        }
    }
}
