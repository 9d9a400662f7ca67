/*
 * Gives the config that UpdateManager holds in its cache, or null when getCache returns none.
 */
package com.app.proxy.core.config

import app.config.model.AppConfig
import app.config.model.UpdateManager

/** The stored online config, as the watchdog checks it. */
object OnlineConfigStore {
    @JvmStatic
    fun getOnlineConfig(): AppConfig? = UpdateManager.getCache()
}
