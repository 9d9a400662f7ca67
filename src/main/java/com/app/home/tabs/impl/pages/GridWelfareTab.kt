/*
 * TabPages.create gets LotteryFragment's full class name. If it returns null, the tab shows a
 * placeholder titled by the config title or "Lucky wheel".
 */
package com.app.home.tabs.impl.pages

import com.aimandroidfnl.dmkctsbanana.R

/** Home tab 200: The welfare grid: the lucky wheel. */
class GridWelfareTab : PageTab() {

    override val type: Int
        get() = 200

    override val position: Int
        get() = R.drawable.f2c

    override val pageClass: String?
        get() = "com.mc.cpyr.module_lottery.mvvm.LotteryFragment"

    override val label: String
        get() = "Lucky wheel"
}
