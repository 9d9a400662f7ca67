/*
 * Keeps the registered tabs in one shared holder and builds the tab bar config from ItemCache's
 * response, falling back to the default types. register mirrors each tab into ItemCache with put2,
 * and currentConfig reads the response on every call rather than keeping it.
 */
package com.config.app.tabs.holder

import app.data.cache.ItemCache
import app.kit.bottombar.BottomTab

/**
 * Holds the tabs that the home page can show, by type, and the tab bar to show: the app's embedded
 * tab config ([ItemCache]) when it can be read, else [DEFAULT_TYPES] of the registered tabs.
 */
class KHNewTabsHolder private constructor() {

    /** The registered tabs, by [BottomTab.type]. */
    val tabs: MutableMap<Int, BottomTab> = LinkedHashMap()

    /** Adds [tab]; a tab of the same type registered before is replaced. */
    fun register(tab: BottomTab) {
        // LinkedHashMap keeps a replaced type in the place where it was first registered.
        tabs[tab.type] = tab
        ItemCache.getInstance().put2(tab)
    }

    /** The tab bar to show; null when neither the embedded config nor the default names a registered tab. */
    fun currentConfig(): TabsConfig? {
        val response = ItemCache.getInstance().getResponse()
        val items = response?.items
        if (!items.isNullOrEmpty()) {
            // Config entries are sorted by index and kept as they are, even types with no
            // registered tab; count becomes the start index and total the auto-start index.
            return TabsConfig(
                items.sortedBy { it.index }.map { TabEntry(it.type, it.value, it.name) },
                response.count,
                response.total
            )
        }
        // E.g. with only 100 and 1500 registered the bar holds those two, in that order, with kind
        // 0, no title and both start indices 0.
        val defaults = DEFAULT_TYPES.filter { tabs.containsKey(it) }
        if (defaults.isEmpty()) return null
        return TabsConfig(defaults.map { TabEntry(it, 0, null) }, 0, 0)
    }

    /** A tab bar: its entries in order and the index of the tab it opens on. */
    class TabsConfig(
        private val entries: List<TabEntry>,
        private val start: Int,
        private val autoStart: Int
    ) {
        fun items(): List<TabEntry> = entries

        /** The tab to open on. */
        fun startIndex(): Int = start

        /** The tab to open on while orders are taken automatically. */
        fun autoStartIndex(): Int = autoStart
    }

    /** One entry of a tab bar: the tab's type, its kind (1: a manual-order entry) and its title, if set. */
    class TabEntry(val type: Int, private val kind: Int, private val title: String?) {
        fun kind(): Int = kind

        /**
         * An empty title reads as null, just like a missing one.
         */
        fun title(): String? = title?.takeIf { it.isNotEmpty() }
    }

    companion object {
        /** The tab bar without a config: Wi-Fi home, news, tools, mine. */
        @JvmField
        val DEFAULT_TYPES = listOf(100, 500, 101, 1500)

        /**
         * Built on first use; Kotlin's lazy is synchronized by default, so one instance is shared.
         */
        private val holder by lazy { KHNewTabsHolder() }

        @JvmStatic
        fun getInstance(): KHNewTabsHolder = holder
    }
}
