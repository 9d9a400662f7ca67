/*
 * Holds one lazily created shared instance; getConfig reads the main result channel's latest value
 * again on every call and never caches it.
 */
package com.sdk.config.remote.data.repo

import app.sdk.core.kit.state.Analytics

/** The SDK's main config as the watchdog checks it: the result of its latest load, or null before one. */
class ConfigRepository private constructor() {

    fun getConfig(): Any? = Analytics.ResultChannelHolder.getInstance().mainResult.latest()

    companion object {
        private val holder by lazy { ConfigRepository() }

        @JvmStatic
        fun getInstance(): ConfigRepository = holder
    }
}
