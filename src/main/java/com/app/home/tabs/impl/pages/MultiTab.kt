/*
 * TabPages.create gets NewsMultiFragment's full class name. If it yields null, a placeholder
 * titled by the config title or "News" shows; the tab's key is "MultiTab".
 */
package com.app.home.tabs.impl.pages

import com.aimandroidfnl.dmkctsbanana.R

/** Home tab 500: The multi-channel news. */
class MultiTab : PageTab() {

    override val type: Int
        get() = 500

    override val position: Int
        get() = R.drawable.wkx

    override val pageClass: String?
        get() = "app.news.multi.ui.NewsMultiFragment"

    override val label: String
        get() = "News"
}
