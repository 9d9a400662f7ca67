/*
 * Keeps one shared registry of popup modules keyed by their menu position, filled at construction
 * with a fixed set of modules and read through getModule. Registering builds each module's menu so
 * its position is known, and refresh clears those cached menus so they are rebuilt on the next
 * read.
 */
package app.stats.modules

import kotlinx.coroutines.Job
import app.battery.popup.BatteryPopup
import app.battery.popup.CacheCleanProvider
import app.battery.popup.HomeTabProvider
import app.battery.popup.NewsPopFragment
import app.battery.popup.NewsPopupProvider
import app.battery.popup.NewsTipPopProvider
import app.battery.popup.NewsTipProvider
import app.battery.popup.PhoneScreenHighlightPopup
import app.battery.popup.PopupCache
import app.battery.popup.Callback as PopupProvider
import app.battery.popup.PowerOutPopup
import app.battery.popup.TabFragmentFactory
import app.battery.popup.UninstallPopup
import app.battery.popup.WifiDisconnectPopup
import app.battery.popup.WifiNewsPopup

/**
 * 按菜单位置登记并查找模块
 */
class ContinuationResumeLambda private constructor() {

    @JvmField
    var handle: Job? = null

    /**
     * 以菜单位置为键的模块
     */
    val modules: MutableMap<Int, AdItem> by lazy {
        LinkedHashMap()
    }

    /**
     * This order sets the linked map's iteration order; a module whose position matches an earlier
     * one replaces it but keeps the earlier slot.
     */
    init {
        register(WifiDisconnectPopup())
        register(NewsPopFragment())
        register(NewsTipPopProvider())
        register(PopupProvider())
        register(BatteryPopup())
        register(NewsPopupProvider())
        register(NewsTipProvider())
        register(PowerOutPopup())
        register(CacheCleanProvider())
        register(PopupCache())
        register(WifiNewsPopup())
        register(TabFragmentFactory())
        register(HomeTabProvider())
        register(UninstallPopup())
        register(PhoneScreenHighlightPopup())
    }

    fun register(module: AdItem) {
        // Reading menu() here builds and caches the menu, so registration calls buildPopup.
        val position = module.menu().position
        modules[position] = module
    }

    fun getModule(popupType: Int): AdItem? {
        return modules[popupType]
    }

    /** Drops the popups' built menus, so that their texts are built again when next read. */
    fun refresh() {
        modules.values.forEach { it._menu = null }
    }

    companion object {
        /**
         * Built on the first call to current(), with lazy's default synchronized initialization.
         */
        private val instance by lazy { ContinuationResumeLambda() }

        fun current(): ContinuationResumeLambda {
            return instance
        }
    }
}
