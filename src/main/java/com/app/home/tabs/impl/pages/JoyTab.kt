/*
 * The tab's key is "JoyTab". The null pageClass goes to TabPages.create, and a null answer yields
 * a placeholder titled "Fun" unless configured.
 */
package com.app.home.tabs.impl.pages

import com.aimandroidfnl.dmkctsbanana.R

/** Home tab 701: The entertainment section; the app has no page for it. */
class JoyTab : PageTab() {

    override val type: Int
        get() = 701

    override val position: Int
        get() = R.drawable.hp_

    override val pageClass: String?
        get() = null

    override val label: String
        get() = "Fun"
}
