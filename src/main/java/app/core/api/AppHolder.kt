package app.core.api

import java.util.concurrent.atomic.AtomicReference

object AppHolder {
    val config: AtomicReference<AppConfig?> = AtomicReference()

    /**
     * Try to set the global config. Returns true if the provided [appConfig] was set,
     * false if a config was already configured.
     */
    fun trySetConfig(appConfig: AppConfig): Boolean {
        return config.compareAndSet(null, appConfig)
    }
}
