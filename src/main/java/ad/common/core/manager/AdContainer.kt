/*
 * Tracks, per ad position, the view placed into one parent view group, so each position shows at
 * most one view there.
 */
package ad.common.core.manager

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/** Where an ad page puts its views: [parent], a view group of [activity]; one view per ad position. */
class AdContainer(private val activity: Activity, private val parent: ViewGroup) {

    private val views = HashMap<String, View>()

    fun getActivity(): Activity = activity

    /** Adds [view] for ad [position], filling the container, in place of the view that the position showed before. */
    fun addAdView(view: View, position: String) {
        views.put(position, view)?.let { parent.removeView(it) }
        (view.parent as? ViewGroup)?.removeView(view)
        parent.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }
}
