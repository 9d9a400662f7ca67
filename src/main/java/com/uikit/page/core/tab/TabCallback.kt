package com.uikit.page.core.tab

import app.kit.bottombar.BottomTab

/** What a tab page host hears from its tab bar. */
interface TabCallback {

    /** The tab at [position] became the selected one. */
    fun onTabSelected(position: Int, item: BottomTab?)

    /** The tab bar has been filled. */
    fun onTabsReady()
}
