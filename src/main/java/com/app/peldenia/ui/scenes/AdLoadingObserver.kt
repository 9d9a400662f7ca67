/*
 * Waits for a loading flag to become true, then loads an ad and hands the result to a suspended
 * caller. After a one-second delay in the activity's lifecycle scope, it posts the load to the ad
 * view's message queue. When the load callback runs, it clears the notifier's loading flag. It
 * resumes the continuation only if a result was already stored as loaded. Otherwise the
 * continuation is left for LoadingResultHandler to resume.
 */
package com.app.peldenia.ui.scenes

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.core.util.Consumer
import android.view.View
import host.loader.entry.ScenesContainerActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdLoadingObserver<T>(val activity: ScenesContainerActivity, val continuation: Continuation<Boolean>) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        if (t) {
            // Detaches whatever observer the activity holds in loadingObserver, if any, so later
            // true values schedule no further loads.
            activity.loadingObserver?.let { ScenesContainerActivity.getAdStatusNotifier(activity).loadingState.removeObserver(it) }
            val coroutineScope = activity.lifecycleScope
            coroutineScope.launch {
                delay(1000)
                (activity.adFragment.value as View).post(object : Runnable {
                    override fun run() {
                        ScenesContainerActivity.getAdStatusNotifier(activity).loadAd(activity.supportFragmentManager, object: Consumer<Boolean> {
                            override fun accept(t: Boolean?) {
                                // Clearing the flag first lets a result that arrives later resume
                                // the caller directly in LoadingResultHandler.
                                ScenesContainerActivity.getAdStatusNotifier(activity).loadingState.value = false
                                // Only resume once the loading result has been recorded
                                if (activity.loaded == true) {
                                    continuation.resume(activity.loadResult)
                                }
                            }
                        })
                    }
                })
            }
        }
    }
}
