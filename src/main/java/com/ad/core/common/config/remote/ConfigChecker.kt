/*
 * Only an exact "true" or "false" counts. "TRUE", "1", a missing key or a null map all give
 * default.
 */
package com.ad.core.common.config.remote

import app.config.model.AppConfigManager

/** Reads a switch of the app's online config ([AppConfigManager]); [default] when the config lacks it. */
object ConfigChecker {
    fun isEnabled(key: String, default: Boolean): Boolean =
        AppConfigManager.configMap()?.get(key)?.toBooleanStrictOrNull() ?: default
}
