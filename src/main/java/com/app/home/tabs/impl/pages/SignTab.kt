/*
 * Supplies the sign-in tab's type, label and drawable resource; its null pageClass makes
 * TabPages.create return no page.
 */
package com.app.home.tabs.impl.pages

import com.aimandroidfnl.dmkctsbanana.R

/** Home tab 400: The daily sign-in; the app has no page for it. */
class SignTab : PageTab() {

    override val type: Int
        get() = 400

    override val position: Int
        get() = R.drawable.r2l

    override val pageClass: String?
        get() = null

    override val label: String
        get() = "Sign in"
}
