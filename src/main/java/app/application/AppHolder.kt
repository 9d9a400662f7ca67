/*
 * Keeps a single AppHolder instance and a nullable Application field, which stays null until
 * something assigns it.
 */
package app.application

import android.app.Application

class AppHolder private constructor() {
    companion object {
        @JvmField
        val instance: AppHolder = AppHolder()

        @JvmField
        var application: Application? = null
    }
}
