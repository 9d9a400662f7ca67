/*
 * The tab's key is "InsideTab". TabPages.create gets a null pageClass, and a null result shows a
 * placeholder titled "Inside" unless the config sets one.
 */
package com.app.home.tabs.impl.pages

import com.aimandroidfnl.dmkctsbanana.R

/** Home tab 700: The in-app section; the app has no page for it. */
class InsideTab : PageTab() {

    override val type: Int
        get() = 700

    override val position: Int
        get() = R.drawable.tu2

    override val pageClass: String?
        get() = null

    override val label: String
        get() = "Inside"
}
