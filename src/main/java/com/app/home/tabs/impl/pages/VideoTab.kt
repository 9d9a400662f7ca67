/*
 * Supplies the video tab's type, label and drawable resource; with pageClass null, TabPages.create
 * returns null for it.
 */
package com.app.home.tabs.impl.pages

import com.aimandroidfnl.dmkctsbanana.R

/** Home tab 502: The short videos; the app has no page for them. */
class VideoTab : PageTab() {

    override val type: Int
        get() = 502

    override val position: Int
        get() = R.drawable.wkx

    override val pageClass: String?
        get() = null

    override val label: String
        get() = "Video"
}
