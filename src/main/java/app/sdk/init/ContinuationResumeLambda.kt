/*
 * The listener forwards each start-up outcome, true or false, to AdStatusNotifier.initialized
 * through postValue.
 */
package app.sdk.init

import com.bytedance.sdk.dp.DPSdkConfig

/** The content SDK's (DP) start-up listener: [AdStatusNotifier.initialized] hears whether it started. */
object ContinuationResumeLambda {
    val adsByPlacement = DPSdkConfig.InitListener { isSuccess -> AdStatusNotifier.initialized.postValue(isSuccess) }
}
