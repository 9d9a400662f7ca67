/*
 * Supplies the wallet tab's type, label and drawable resource; its pageClass is null, so
 * TabPages.create makes no page for it.
 */
package com.app.home.tabs.impl.pages

import com.aimandroidfnl.dmkctsbanana.R

/** Home tab 1000: The wallet; the app has no page for it. */
class WalletTab : PageTab() {

    override val type: Int
        get() = 1000

    override val position: Int
        get() = R.drawable.opu

    override val pageClass: String?
        get() = null

    override val label: String
        get() = "Wallet"
}
