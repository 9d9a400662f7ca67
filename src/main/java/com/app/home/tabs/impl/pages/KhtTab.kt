/*
 * The tab's key is "KhtTab". TabPages.create receives null here, and a null result shows a
 * placeholder titled "Picks" unless the config gives a title.
 */
package com.app.home.tabs.impl.pages

import com.aimandroidfnl.dmkctsbanana.R

/** Home tab 800: The featured section; the app has no page for it. */
class KhtTab : PageTab() {

    override val type: Int
        get() = 800

    override val position: Int
        get() = R.drawable.epr

    override val pageClass: String?
        get() = null

    override val label: String
        get() = "Picks"
}
