/*
 * Supplies the scratch-card tab's type, label, drawable resource (held in position) and the class
 * name from which TabPages.create can make its page.
 */
package com.app.home.tabs.impl.pages

import com.aimandroidfnl.dmkctsbanana.R

/** Home tab 600: The scratch cards. */
class ScratchTab : PageTab() {

    override val type: Int
        get() = 600

    override val position: Int
        get() = R.drawable.n69

    override val pageClass: String?
        get() = "com.mc.cpyr.module_scratchers.view.fragment.ScratchersFragment"

    override val label: String
        get() = "Scratch"
}
