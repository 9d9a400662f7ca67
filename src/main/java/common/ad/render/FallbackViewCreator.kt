/*
 * Hands the ad's existing view back as the card, with no wrapping.
 */
package common.ad.render

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ad.view.model.AdViewData
import app.events.click.ViewCreator

/** Shows an ad that has no template of its own: the ad's own view, as it is. */
class FallbackViewCreator : ViewCreator {

    /**
     * A view can have only one parent, so it is taken out of any earlier parent first; otherwise
     * adding it again would throw.
     */
    override fun createView(context: Context, parent: ViewGroup, data: AdViewData): View {
        (data.adView.parent as? ViewGroup)?.removeView(data.adView)
        return data.adView
    }
}
