/*
 * Holds the current game Model in one shared field; it stays NORMAL until track or setModel, which
 * do the same thing, writes another value.
 */
package app.game.core.common.util

import com.mc.cpyr.lib_common.utils.Model

/** Which game the user is in (set when a game page shows). */
object ModelTracker {
    @JvmStatic
    var model: Model = Model.NORMAL
        private set

    @JvmStatic
    fun track(model: Model) {
        this.model = model
    }

    @JvmStatic
    fun setModel(model: Model) = track(model)
}
