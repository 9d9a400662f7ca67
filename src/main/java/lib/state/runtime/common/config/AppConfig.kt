/*
 * update stores its own copy, so later changes to the caller's map don't show, and null clears the
 * values. getInstance always answers the same lazily made instance.
 */
package lib.state.runtime.common.config

/** The app's online configuration values, by key; null until a configuration was loaded. */
class AppConfig private constructor() {

    @Volatile
    var values: Map<String, String>? = null
        private set

    fun update(values: Map<String, String>?) {
        this.values = values?.let { HashMap(it) }
    }

    companion object {
        private val holder: AppConfig by lazy { AppConfig() }

        @JvmStatic
        fun getInstance(): AppConfig = holder
    }
}
