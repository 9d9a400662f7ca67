/*
 * Forwards to setDebouncedClickAction, which decides how clicks that come close together are
 * dropped.
 */
package app.core.util.action

import android.view.View
import app.permission.request.setDebouncedClickAction

/** Clicks that fire once however fast they come. */
object ClickHelper {

    @JvmStatic
    fun setOnSingleClick(view: View, onClick: (View) -> Unit) = view.setDebouncedClickAction(onClick)
}
