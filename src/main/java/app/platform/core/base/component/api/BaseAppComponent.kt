/*
 * Keeps the process-wide application and the few values screens share. The application comes from
 * attach, or else is found once by reflection and cached. The many context accessors all resolve
 * through application(), so every one of them fails the same way when none can be found. The Gson
 * instance is shared, the provider is stored as given, and the theme colour is either set
 * explicitly or resolved from the theme on each call.
 */
package app.platform.core.base.component.api

import android.app.Application
import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue
import androidx.annotation.ColorRes
import com.google.gson.Gson

/**
 * The app-wide component: the running application and its context, the shared Gson
 * and the few app settings that screens ask for.
 */
class BaseAppComponent {

    /**
     * Volatile so that an application attached on one thread is seen by calls on another.
     */
    @Volatile
    private var app: Application? = null

    @Volatile
    private var provider: Any? = null

    @ColorRes
    private var themeColor = 0

    private val sharedGson: Gson by lazy { Gson() }

    /** Attaches the running application; until then it is looked up from the process. */
    fun attach(application: Application) {
        app = application
    }

    /**
     * Caches the found application, so reflection runs only until the first success; a failure
     * throws and is retried on the next call.
     */
    fun application(): Application = app ?: findApplication().also { app = it }

    val application: Application
        get() = application()

    fun context(): Context = application()

    val context: Context
        /**
         * The JVM name avoids a clash with getContext(), which the property getter would otherwise
         * also compile to.
         */
        @JvmName("contextValue") get() = application()

    fun getContext(): Context = application()

    fun appContext(): Context = application().applicationContext

    val appContext: Context
        get() = appContext()

    fun applicationContext(): Context = application().applicationContext

    fun gson(): Gson = sharedGson

    /** The provider that the app registered for its hosted features, or null. */
    fun appProvider(): Any? = provider

    fun setAppProvider(provider: Any?) {
        this.provider = provider
    }

    /** The colour resource of the app's theme accent (links and highlights). */
    @ColorRes
    fun themeColorRes(): Int {
        // 0 means not set, so setThemeColorRes(0) brings back the theme lookup.
        if (themeColor != 0) return themeColor
        val value = TypedValue()
        // Looked up afresh on every call; the result is never cached.
        val found = application().theme.resolveAttribute(android.R.attr.colorAccent, value, true)
        // A colour given as a literal rather than a resource leaves resourceId 0, so it falls back
        // as well.
        return if (found && value.resourceId != 0) value.resourceId else android.R.color.holo_blue_dark
    }

    fun setThemeColorRes(@ColorRes res: Int) {
        themeColor = res
    }

    /** The display metrics that dialog margins are measured in. */
    fun getDialogMargin(): DisplayMetrics = application().resources.displayMetrics

    /** The build that runs: package name and version name, e.g. "com.example/1.2.0". */
    val buildInfo: String
        get() {
            val application = application()
            val version = try {
                // Any failure, including an unknown package, gives an empty version, for example
                // "com.example/".
                application.packageManager.getPackageInfo(application.packageName, 0).versionName
            } catch (e: Exception) {
                null
            }
            return application.packageName + "/" + (version ?: "")
        }

    private fun findApplication(): Application {
        val current = try {
            // Any reflection failure, or a result that is not an Application, becomes null and
            // then the exception below.
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as? Application
        } catch (e: Exception) {
            null
        }
        return current ?: throw IllegalStateException("No application attached to the app component")
    }
}
