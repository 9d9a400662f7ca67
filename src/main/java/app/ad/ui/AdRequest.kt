/*
 * The constructor values are fixed; listener, adSettings and code start null until set, so readers
 * must handle null.
 */
package app.ad.ui

import androidx.fragment.app.FragmentActivity
import app.ad.page.AdSettings

/** A feed-list ad request: the activity it shows in, its click handler, and what [PageSubscriber] sets on it. */
class AdRequest(val activity: FragmentActivity, val clickHandler: ClickListener) {
    var listener: ClickListener? = null
    var adSettings: AdSettings? = null
    var code: String? = null
}
