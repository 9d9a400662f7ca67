/*
 * Keeps one holder, made on first use, whose two fields start as new empty objects and can be
 * replaced whole by setting them.
 */
package app.component.di.holder

import com.vimedia.core.kinetic.config.ADConfig
import org.json.JSONObject

/**
 * Holds the configurations that the Kinetic SDK loaded for the app: the ad configuration ([adConfig], the
 * ad positions) and the app's online parameters ([config]). Both are empty until the SDK loads them; the
 * SDK stand-in loads none, so they stay empty here.
 */
class AppComponentHolder private constructor() {

    /**
     * Volatile, so a replacement set on one thread is seen by readers on other threads.
     */
    @Volatile
    var adConfig: ADConfig = ADConfig()

    @Volatile
    var config: JSONObject = JSONObject()

    companion object {
        private val holder: AppComponentHolder by lazy { AppComponentHolder() }

        @JvmStatic
        fun getInstance(): AppComponentHolder = holder

        // Returns the same holder as getInstance.
        @JvmStatic
        fun instance(): AppComponentHolder = holder
    }
}
