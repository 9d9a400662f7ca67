/*
 * The page is built by TabPages.create from MainListFragment's full class name. If that gives
 * null, a placeholder titled "Feed" or the config title appears.
 */
package com.app.home.tabs.impl.pages

import com.aimandroidfnl.dmkctsbanana.R

/** Home tab 501: The news feed list. */
class KkTab : PageTab() {

    override val type: Int
        get() = 501

    override val position: Int
        get() = R.drawable.wkx

    override val pageClass: String?
        get() = "app.ad.ui.MainListFragment"

    override val label: String
        get() = "Feed"
}
