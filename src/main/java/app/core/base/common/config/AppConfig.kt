/*
 * Wraps an optional CacheSettings, and cacheSettings() returns it as given, null included.
 */
package app.core.base.common.config

import app.core.base.common.config.model.CacheSettings

/** The older config tree's config: its cache settings. */
class AppConfig(private val cacheSettings: CacheSettings?) {
    fun cacheSettings(): CacheSettings? = cacheSettings
}
