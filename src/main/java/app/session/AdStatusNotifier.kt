/*
 * Dispatches events with popup extras and silently preloads the ad code for a given step.
 */
package app.session

import ad.load.impl.AdLoader
import app.debug.cache.EventDispatcher
import app.popup.flow.scene.PopupParams
import androidx.lifecycle.ViewModel

class AdStatusNotifier : ViewModel() {
    /**
     * Must be assigned before either method runs, or the first access throws.
     */
    lateinit var popupParams: PopupParams
    /**
     * Read once on the first event; later changes to popupParams are not seen.
     */
    private val extras by lazy {
        popupParams.getExtras()
    }

    fun remember(action: String) {
        EventDispatcher.dispatchEvent(action,extras)
    }

    fun reportField(field: Int) {
        val code = when (field) {
            1 -> {
                popupParams.stepAd1
            }

            2 -> {
                popupParams.stepAd2
            }

            3 -> {
                popupParams.stepAd3
            }

            4 -> {
                popupParams.stepAd4
            }

            else -> ""
        }
        // Steps outside 1 to 4, or a null or empty code, preload nothing.
        if (code.isNullOrEmpty()) {
            return
        }
        AdLoader.instance.preloadSilently(code)
    }

}
