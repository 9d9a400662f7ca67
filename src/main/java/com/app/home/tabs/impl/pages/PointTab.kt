/*
 * Supplies the home bar's check-up tab: its type, its label, a drawable resource (held in
 * position, not an index) and its page's class name.
 */
package com.app.home.tabs.impl.pages

import com.aimandroidfnl.dmkctsbanana.R

/** Home tab 102: The phone check-up points. */
class PointTab : PageTab() {

    override val type: Int
        get() = 102

    override val position: Int
        get() = R.drawable.q6v

    override val pageClass: String?
        get() = "com.vellafen.module.cleanup.ui.point.PointFragment"

    override val label: String
        get() = "Check-up"
}
