/*
 * PageTab hands ToolsFragment's full class name to TabPages.create. If that gives null, a
 * placeholder titled by the config title or "Tools" shows instead.
 */
package com.app.home.tabs.impl.pages

import com.aimandroidfnl.dmkctsbanana.R

/** Home tab 101: The toolbox of speed-up and cleanup tools. */
class FastTab : PageTab() {

    override val type: Int
        get() = 101

    override val position: Int
        get() = R.drawable.e5

    override val pageClass: String?
        get() = "com.vellafen.peldenia.ui.scenes.model.tools.ToolsFragment"

    override val label: String
        get() = "Tools"
}
