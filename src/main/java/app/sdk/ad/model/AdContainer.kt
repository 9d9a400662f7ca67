/*
 * The host activity and the attached view, with its platform name, may all be null.
 */
package app.sdk.ad.model

import android.app.Activity
import android.view.View

/** Where an ad network's view is shown: the activity it shows in, and the place that takes the view. */
interface AdContainer {
    fun getActivity(): Activity?

    fun attachAdView(adView: View?, platform: String?)
}
