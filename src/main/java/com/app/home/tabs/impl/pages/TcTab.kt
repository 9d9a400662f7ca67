/*
 * Supplies the local tab's type, label and drawable resource; with pageClass null, TabPages.create
 * gives no page for it.
 */
package com.app.home.tabs.impl.pages

import com.aimandroidfnl.dmkctsbanana.R

/** Home tab 801: The local section; the app has no page for it. */
class TcTab : PageTab() {

    override val type: Int
        get() = 801

    override val position: Int
        get() = R.drawable.rvp

    override val pageClass: String?
        get() = null

    override val label: String
        get() = "Local"
}
