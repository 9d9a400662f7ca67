/*
 * On a click it logs under the headline adapter's tag and calls finishAd(true) on the splash ad it
 * was built with.
 */
package ad.headline.ui

import android.util.Log
import android.view.View
import com.libAD.adapter.HeadlineAdapter

/** The skip button of a native splash: skipping ends the splash ad as watched. */
class SkipClickListener(private val splashAd: NativeSplashAd) : View.OnClickListener {

    override fun onClick(v: View) {
        Log.d(HeadlineAdapter.TAG, "HeadlineNativeSplash skip")
        splashAd.finishAd(true)
    }
}
