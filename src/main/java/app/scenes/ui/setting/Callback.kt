/*
 * Takes a hotspot recommendation result and publishes it to the WifiApViewModel's loadingState:
 * Success(true) for code -1 and Success(false) for any other code, with a log line either way.
 */
package app.scenes.ui.setting

import app.result.Resource
import lib.hotspot.RecommendResult
import lib.hotspot.ResultCallback

class Callback(val wifiApViewModel: WifiApViewModel) : ResultCallback {

    override fun onResult(o: Any?) {
        // Only a null result reaches this early return; a non-null object of another type makes
        // the cast throw.
        val hotspotRecommendResult = o as RecommendResult? ?: run {
            wifiApViewModel.logger.warn(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 219))
            return
        }
        // a code of -1 signals success
        if (hotspotRecommendResult.code == -1) {
            wifiApViewModel.logger.debug(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 108))
            wifiApViewModel.loadingState.value = Resource.Success(true)
        } else {
            val errCode = hotspotRecommendResult.code
            // Failure is still posted as Success, with false, so observers read the outcome from
            // the boolean rather than from an Error state.
            wifiApViewModel.logger.warn(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 20) + errCode + ")")
            wifiApViewModel.loadingState.value = Resource.Success(false)
        }
    }

}
