/*
 * Holds the current mode in one volatile field, readable anywhere but changed only through
 * switchTo.
 */
package com.config.app.mode.switcher

import com.mc.cpyr.lib_common.utils.Model

/** The app's current mode ([Model]), switched by the links that open the home page. */
object ModeSwitcher {

    @JvmStatic
    @Volatile
    var current: Model = Model.NORMAL
        private set

    @JvmStatic
    fun switchTo(model: Model) {
        current = model
    }
}
