/*
 * Holds what a request needs; the slot config is asked only through isEnabled, a fun interface, so
 * a lambda returning a Boolean will do.
 */
package app.ad.ui

import androidx.fragment.app.FragmentActivity

/** What [PageSubscriber] makes a feed-list ad request from: the activity, the slot's config, the item listener and the slot's code. */
class TextBinder(val activity: FragmentActivity, val config: Config, val listener: ClickListener?, val code: String) {

    /** The slot's ad config: when enabled, its settings go with the request. */
    fun interface Config {
        fun isEnabled(): Boolean
    }
}
