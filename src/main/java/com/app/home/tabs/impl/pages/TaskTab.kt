/*
 * Supplies the tasks tab's type, label and drawable resource; its null pageClass makes
 * TabPages.create return no page.
 */
package com.app.home.tabs.impl.pages

import com.aimandroidfnl.dmkctsbanana.R

/** Home tab 300: The reward tasks; the app has no page for them. */
class TaskTab : PageTab() {

    override val type: Int
        get() = 300

    override val position: Int
        get() = R.drawable.opu

    override val pageClass: String?
        get() = null

    override val label: String
        get() = "Tasks"
}
