/*
 * Supplies the Wi-Fi tab's type, label, drawable resource (held in position, not an index) and the
 * class name of its page.
 */
package com.app.home.tabs.impl.pages

import com.aimandroidfnl.dmkctsbanana.R

/** Home tab 100: The Wi-Fi home page. */
class SpeedTab : PageTab() {

    override val type: Int
        get() = 100

    override val position: Int
        get() = R.drawable.e5

    override val pageClass: String?
        get() = "com.vellafen.vest.green31wifi.ui.HomeFragment"

    override val label: String
        get() = "Wi-Fi"
}
