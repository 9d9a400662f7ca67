/*
 * Reads the current config through AppConfigManager on every access, so no value is cached here;
 * readyState returns the object itself.
 */
package sdk.client.core.base.config

import app.config.model.AppConfig
import app.config.model.AppConfigManager

/** The app's online config as the ad frequency limits read it ([readyState] is this same store). */
object ConfigStore {

    @JvmStatic
    val readyState: ConfigStore
        get() = this

    val configValue: AppConfig?
        get() = AppConfigManager.currentConfig()
}
