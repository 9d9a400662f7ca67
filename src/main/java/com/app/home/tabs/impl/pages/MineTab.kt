/*
 * position returns R.drawable.wkx, the same value as KkTab and MultiTab. The page comes from
 * TabPages.create with MineFragment's name, with a placeholder titled "Mine" as the fallback.
 */
package com.app.home.tabs.impl.pages

import com.aimandroidfnl.dmkctsbanana.R

/** Home tab 1500: The user's own page (app.mine.MineFragment). */
class MineTab : PageTab() {

    override val type: Int
        get() = 1500

    override val position: Int
        get() = R.drawable.wkx

    override val pageClass: String?
        get() = "app.mine.MineFragment"

    override val label: String
        get() = "Mine"
}
