/*
 * Opens the launcher's private shared preferences, named after the package plus "_launcher"
 * (package a.b gives a.b_launcher), each time it is called.
 */
package app.common.kit.storage.prefs

import android.content.Context
import android.content.SharedPreferences
import app.base.core.di.component.holder.AppComponentHolder

/** The launcher's preferences. */
object PreferenceStore {

    @JvmStatic
    fun preferences(): SharedPreferences {
        val context = AppComponentHolder.baseAppComponent.application()
        return context.getSharedPreferences(context.packageName + "_launcher", Context.MODE_PRIVATE)
    }
}
