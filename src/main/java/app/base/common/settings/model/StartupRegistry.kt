/*
 * A single instance, created lazily on first access. Its two fields are volatile, so a value
 * written on one thread is seen by others. name is "" and origin is null until set.
 */
package app.base.common.settings.model

/** Holds the settings that the running start-up registered, and the name it registered under. */
class StartupRegistry private constructor() {

    @Volatile
    var origin: StartupSettings? = null

    @Volatile
    var name: String = ""

    companion object {
        private val holder: StartupRegistry by lazy { StartupRegistry() }

        @JvmStatic
        fun getInstance(): StartupRegistry = holder
    }
}
