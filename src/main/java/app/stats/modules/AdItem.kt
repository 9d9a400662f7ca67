/*
 * Base for a popup module: a subclass builds its menu in buildPopup, and menu() calls that once
 * and caches the result in _menu until reset or a direct null clears it. By default a module never
 * shows, matches any page, uses a fixed icon, has no actions and creates its fragment through
 * PopupFragments.
 */
package app.stats.modules

import androidx.fragment.app.Fragment
import com.aimandroidfnl.dmkctsbanana.R.drawable as Drawables
import app.data.dao.SectionGroup as ActionButtons
import app.data.dao.MenuItem as MenuInfo
import com.app.core.feature.stats.ui.popup.fragment.PopupFragments
import api.model.AdViewMap as Callback

abstract class AdItem {
    abstract fun buildPopup(): MenuInfo
    open fun createFragment(callback: Callback<Fragment, Boolean>): Fragment {
        return PopupFragments.create(callback)
    }
    fun menu(): MenuInfo {
        return _menu ?: buildPopup().also { _menu = it }
    }
    open suspend fun shouldShow(data: Any? = null): Boolean {
        return false
    }
    open fun isCurrentPage(arg: Any?): Boolean {
        return true
    }
    open fun getIconRes(): Int {
        return Drawables.news_icon_scenes_power_reminder_w
    }
    open fun getActions(): ActionButtons? {
        return null
    }
    /** Drops the built menu, so the next show builds its texts again. */
    fun reset() {
        _menu = null
    }
    @JvmField
    var _menu: MenuInfo? = null
}
