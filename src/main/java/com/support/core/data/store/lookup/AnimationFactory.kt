/*
 * Passes the lookup straight to the SceneFormatter's readValue and returns whatever that gives for
 * key, null included.
 */
package com.support.core.data.store.lookup

import com.foundation.base.app.ui.scene.SceneFormatter

/** Reads what a screen handed over in the shared key-value store. */
object AnimationFactory {
    @JvmStatic
    fun findValue(formatter: SceneFormatter, key: String): Any? = formatter.readValue(key)
}
