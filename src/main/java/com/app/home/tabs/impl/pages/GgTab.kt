/*
 * The tab's key is "GgTab". The null pageClass goes to TabPages.create, and a null answer shows a
 * placeholder titled "Cards" unless configured.
 */
package com.app.home.tabs.impl.pages

import com.aimandroidfnl.dmkctsbanana.R

/** Home tab 601: The card games; the app has no page for them. */
class GgTab : PageTab() {

    override val type: Int
        get() = 601

    override val position: Int
        get() = R.drawable.n69

    override val pageClass: String?
        get() = null

    override val label: String
        get() = "Cards"
}
