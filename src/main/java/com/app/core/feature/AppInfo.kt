/*
 * Builds a new ClientInfo from AppProxy's current values on each read; nothing is cached.
 */
package com.app.core.feature

import app.debug.cache.AppProxy

/** The app as the config server knows it: its version and channel. */
object AppInfo {
    class ClientInfo(val version: String, val channel: String)

    val clientInfo: ClientInfo
        get() = ClientInfo(AppProxy.sdkVersion, AppProxy.channel)
}
