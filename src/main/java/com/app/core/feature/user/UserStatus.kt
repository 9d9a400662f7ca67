/*
 * Read afresh on each call; an empty token means inactive.
 */
package com.app.core.feature.user

import app.debug.cache.AppProxy

/** The user's state: active while signed in (a token is kept). */
object UserStatus {
    fun isActive(): Boolean = AppProxy.appToken.isNotEmpty()
}
