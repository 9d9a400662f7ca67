/*
 * Runs application start-up in two phases. attachBaseContext builds the callback list and the
 * nested delegate, and onCreate then runs the callbacks stage by stage. Each later event goes to
 * the delegate first and then to every callback in list order. The list is fixed at attach time,
 * and further stages come only through initLevel.
 */
package app.common.kit.app.launch

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import app.application.AppHolder
import app.base.core.di.component.holder.AppComponentHolder
import app.core.log.AppLogger
import app.launcher.setup.StartupTracer
import app.lib.shared.core.app.delegate.ApplicationDelegate
import app.lib.shared.core.util.process.ProcessUtils
import app.plugin.options.LoaderOptions
import com.dn.vi.app.base.app.callback.IAppCallback
import java.lang.reflect.Modifier

/**
 * The application base of the app's Application. It creates the start-up delegate that the application
 * class nests (the non-abstract [ApplicationDelegate] among its nested classes), keeps the launcher's
 * [LoaderOptions] that the delegate makes, and hosts the modules' [IAppCallback]s: the modules register
 * nowhere, so the host holds their list ([CALLBACKS]) and runs them by priority, the highest first.
 */
abstract class LauncherBase : Application() {

    /**
     * Set once in attachBaseContext; it stays null when the class nests no concrete delegate, and
     * every forward is then skipped.
     */
    var delegate: ApplicationDelegate? = null
        private set

    private var callbacks: List<IAppCallback> = emptyList()

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        StartupTracer.begin()
        AppComponentHolder.attach(this)
        AppHolder.application = this
        // An empty process name counts as the main process, so callbacks marked main-process-only
        // still load then.
        val mainProcess = ProcessUtils.getProcessName().let { it.isEmpty() || it == packageName }
        callbacks = loadCallbacks(mainProcess)
        // Options are stored before the delegate attaches, so its own attachBaseContext can
        // already read loaderOptions and launchPage.
        val created = createDelegate()
        delegate = created
        if (created != null) {
            loaderOptions = created.createLoaderOptions()
            created.attachBaseContext(base)
        }
        callbacks.forEach { it.attachBaseContext(this, base) }
        StartupTracer.trace("attachBaseContext")
    }

    override fun onCreate() {
        super.onCreate()
        delegate?.onCreate()
        // Each stage finishes over all callbacks before the next one starts: all configure, then
        // all create, then all after-create.
        callbacks.forEach { it.onConfigure(this) }
        callbacks.forEach { it.onCreate(this) }
        callbacks.forEach { it.onAfterCreate(this) }
        StartupTracer.trace("onCreate")
    }

    /** Runs the modules' later start stage [level]. */
    fun initLevel(level: Int) {
        callbacks.forEach { it.onLevelInit(this, level) }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        delegate?.onConfigurationChanged(newConfig)
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        delegate?.onTrimMemory(level)
        callbacks.forEach { it.onTrimMemory(this, level) }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        delegate?.onLowMemory()
        callbacks.forEach { it.onLowMemory(this) }
    }

    override fun onTerminate() {
        // The delegate and the callbacks end before the superclass does, which reverses the order
        // of the other events.
        delegate?.onTerminate()
        callbacks.forEach { it.onTerminate(this) }
        super.onTerminate()
    }

    /** The module callbacks in the order they run. */
    fun callbacks(): List<IAppCallback> = callbacks

    private fun createDelegate(): ApplicationDelegate? {
        // Takes the first nested class of the runtime class that is a concrete
        // ApplicationDelegate. That class needs a public constructor taking an Application, or
        // getConstructor throws and start-up fails.
        val type = javaClass.declaredClasses.firstOrNull {
            ApplicationDelegate::class.java.isAssignableFrom(it) && !Modifier.isAbstract(it.modifiers)
        } ?: return null
        return type.getConstructor(Application::class.java).newInstance(this) as ApplicationDelegate
    }

    /**
     * Builds the list from CALLBACKS; with priorities A 5, B 10 and C 5 the result is B, A, C.
     */
    private fun loadCallbacks(mainProcess: Boolean): List<IAppCallback> {
        val loaded = ArrayList<IAppCallback>()
        for (name in CALLBACKS) {
            val callback = try {
                // Each callback needs an accessible no-argument constructor. Only a missing class
                // is logged and skipped; any other reflection or cast failure propagates out of
                // attachBaseContext.
                Class.forName(name).getDeclaredConstructor().newInstance() as IAppCallback
            } catch (e: ClassNotFoundException) {
                AppLogger.tag(TAG).warn("module callback $name is not in the build")
                continue
            }
            if (mainProcess || !callback.isMainProcessOnly()) loaded.add(callback)
        }
        // Stable sort: equal priorities keep the order of the list
        return loaded.sortedByDescending { it.getPriority() }
    }

    companion object {
        private const val TAG = "LauncherBase"

        /** The modules' application callbacks, as a module host would list them. */
        @JvmField
        val CALLBACKS = listOf(
            "app.startup2.AppStartupCallback",
            "app.startup3.AppStartupCallback",
            "app.startup5.StartupCallback",
        )

        /** The options that the running application's delegate made; null before the application attaches. */
        @JvmStatic
        @Volatile
        var loaderOptions: LoaderOptions? = null
            /**
             * Written only during attach; volatile so that other threads see the options once they
             * are set.
             */
            private set

        /** The launcher's page: the activity that the app starts with. */
        @JvmStatic
        fun launchPage(): Class<*>? = loaderOptions?.launchPageClass()
    }
}
