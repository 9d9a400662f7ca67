/*
 * Takes the ad's boolean result and passes it to the suspended caller. While the notifier's
 * loading flag is true, the result is parked on the activity. AdLoadingObserver's load callback
 * resumes with it later.
 */
package com.app.peldenia.ui.scenes

import androidx.core.util.Consumer
import app.device.info.LogUtil
import com.core.event.util.EventHelper
import app.support.text.codec.core.ResourceStringDecoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class LoadingResultHandler<T>(
    private val viewModel: AdLoadingViewModel,
    private val continuation: Continuation<Boolean>
) : Consumer<Boolean> {
    override fun accept(t: Boolean?) {
        LogUtil.logDebug(ResourceStringDecoder.decode(byteArrayOf(), 235), ResourceStringDecoder.decode(byteArrayOf(), 162) + t)
        val activity = viewModel.activity
        val result = EventHelper.requireBoolean(byteArrayOf(), 110, t)
        val loading = (activity.getAdViewModel() as AdStatusNotifier).loadingState.value
        // A flag that is false or null takes the immediate-resume branch.
        if (loading == true) {
            // Still loading: remember the result so the loading callback can resume later
            activity.loaded = true
            activity.loadResult = result
        } else {
            continuation.resume(result)
        }
    }
}
