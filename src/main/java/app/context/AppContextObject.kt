/*
 * Forwards every call to the package-level functions of app.context. Kotlin and Java callers
 * therefore reach the same application, context and resources through one object.
 */
package app.context

import android.app.Application
import android.content.Context
import android.content.res.Resources
import androidx.fragment.app.FragmentActivity

/** The application and its context and resources, for the callers that reach them through an object. */
object AppContext {

    @JvmStatic
    fun getApplication(): Application = app.context.getApplication()

    @JvmStatic
    fun getApplicationContext(): Context = app.context.getApplicationContext()

    /**
     * Another name for getApplicationContext(). It returns the same application context, not a
     * separate one.
     */
    @JvmStatic
    fun getContext(): Context = getApplicationContext()

    @JvmStatic
    fun getResources(): Resources = app.context.getResources()

    @JvmStatic
    fun getFragmentActivity(context: Context): FragmentActivity? = app.context.getFragmentActivity(context)

    val applicationContext: Context
        @JvmName("applicationContext") get() = getApplicationContext()

    val resources: Resources
        @JvmName("resources") get() = getResources()
}
