/*
 * TabPages.create receives a null pageClass here. When it answers null, the page is a placeholder
 * titled "Games" unless the config gives a title.
 */
package com.app.home.tabs.impl.pages

import com.aimandroidfnl.dmkctsbanana.R

/** Home tab 202: The e-games (H5 games); the app has no page of its own for them. */
class EgameTab : PageTab() {

    override val type: Int
        get() = 202

    override val position: Int
        get() = R.drawable.q6v

    override val pageClass: String?
        get() = null

    override val label: String
        get() = "Games"
}
