/*
 * DefaultConfig is a single PagerConfig created once and shared by every caller.
 */
package app.ad.ui

import app.ad.core.common.pager.config.PagerConfig

/** The tabbed news page's listener and default pager settings. */
object NewsFeedTabs {
    /** Hears the tabbed news page. */
    interface Listener {
        fun onLoadFailed()
    }

    @JvmField
    val DefaultConfig = PagerConfig()
}
