/*
 * Gathers the proxy's initialized flag, a named logger and the update manager in one object.
 * currentCfgState turns the SDK's main result into a state code: 0 when the latest main result is
 * exactly true, and -1 for false, null or anything else.
 */
package com.sdk.proxy.core

import app.config.model.UpdateManager
import app.core.api.Flags
import app.core.log.AppLogger
import app.debug.cache.AppProxy
import app.sdk.core.kit.state.Analytics
import com.tz.gg.appproxy.AppCfgState

/**
 * The SDK proxy's core as the config worker uses it: initialized with the proxy, its config (the online
 * config) and the state of the SDK's main config load (0 loaded, -1 not yet).
 */
object ProxyCore {

    val isInitialized: Boolean
        get() = AppProxy.initialized

    val logger: AppLogger.EventLogger
        get() = AppLogger.getLogger("ProxyCore")

    val config: UpdateManager
        get() = UpdateManager

    // State codes: 0 loaded, 1 failed, 2 loading.
    private val codes = object : Flags {
        // These tests match the state codes: 1 counts as enabled, 2 as blocked and 0 as supported;
        // no code is hidden.
        override fun isEnabled(flag: Int): Boolean = flag == 1
        override fun isHidden(flag: Int): Boolean = false
        override fun isBlocked(flag: Int): Boolean = flag == 2
        override fun isSupported(flag: Int): Boolean = flag == 0
    }

    /**
     * One instance is shared, and every currentCfgState call overwrites it, so anyone still
     * holding it sees the newest code.
     */
    private val state = AppCfgState(codes)

    /** The state of the SDK's main config load, read from its latest result. */
    fun currentCfgState(): AppCfgState {
        state.set(if (Analytics.ResultChannelHolder.getInstance().mainResult.latest() == true) 0 else -1)
        return state
    }
}
