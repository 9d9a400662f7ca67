/*
 * Wraps a handler call as a no-argument function, so a menu item's action can be stored and run
 * later with the captured activity, position and item.
 */
package app.mine.menu

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.mine.menu.model.MenuItem

class MenuItemAction(
    private val presenter: AdActionHandler,
    private val activity: FragmentActivity,
    private val view: View,
    private val position: Int,
    private val item: MenuItem
) : () -> Unit {

    override fun invoke() {
        presenter.handleAction(activity, position, item)
    }
}
