/*
 * PageTab passes the null pageClass to TabPages.create. A null result shows a placeholder titled
 * by the config title, or "Service" when that is empty.
 */
package com.app.home.tabs.impl.pages

import com.aimandroidfnl.dmkctsbanana.R

/** Home tab 1300: The customer service; the app has no page for it. */
class CustomerTab : PageTab() {

    override val type: Int
        get() = 1300

    override val position: Int
        get() = R.drawable.xgs

    override val pageClass: String?
        get() = null

    override val label: String
        get() = "Service"
}
