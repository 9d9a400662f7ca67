/*
 * Runs at app startup through androidx.startup, with no initializer dependencies. It stores the
 * application context in a static field and gives AutoSize a custom adapt listener and a list of
 * activities that are not adapted.
 */
package app.startup6

import android.annotation.SuppressLint
import android.content.Context
import androidx.startup.Initializer
import app.net.AutoSizeAdapter
import me.jessyan.autosize.AutoSizeConfig

class AutoSizeInitializer : Initializer<Any> {

    companion object{
        @SuppressLint("StaticFieldLeak")
        lateinit var appContext: Context
    }

    override fun create(context: Context): Any {
        appContext = context
        AutoSizeConfig.getInstance().setOnAdaptListener(AutoSizeAdapter())
        // Activities whose class names resolve are excluded from AutoSize adaptation
        AutoSizeConfig.getInstance().getExternalAdaptManager().run {
            // A name that fails Class.forName maps to null and is skipped by the let below, so
            // that class is left out and startup goes on.
            for(cls in listOf<String>().map {
                try {
                    Class.forName(it)
                } catch (e: Exception) {
                    null
                }
            }) {
                cls?.let { addCancelAdaptOfActivity(it) }
            }
        }
        return true
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return ArrayList()
    }
}
