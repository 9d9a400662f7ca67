package com.app.peldenia.ui.scenes

import androidx.core.util.Consumer
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import app.ad.dialog.AdDialogFragment
import com.tz.gg.appproxy.config.bean.FlowPath
import ad.load.impl.AdLoader
import kotlin.coroutines.suspendCoroutine

/**
 * The scenes container's model with its ad: while a scene's page runs, the ad of the scene's slot
 * ([getAdConfig]), when one is ready, is shown over it ([loadingState] is true until the ad is done),
 * and the page's result is handed on once both are over.
 */
class AdStatusNotifier : AdLoadingViewModel2() {

    val loadingState = MutableLiveData(false)

    private var adConfig = AdSlot(FlowPath.PathItem("", ""))

    fun setAdName(adName: String) {
        adConfig = AdSlot(FlowPath.PathItem("", adName))
    }

    /** Shows the ad of this page; [callback] gets true once it is closed or failed. */
    fun loadAd(fragmentManager: FragmentManager, callback: Consumer<Boolean>) {
        val adName = adConfig.getAdInfo().adName
        AdDialogFragment.newInstance(adName, false, AdStatusHandler<Any>(this, adName, callback))
            .show(fragmentManager, adName)
    }

    /** Shows the scene's steps page and its ad; returns the page's result once the ad is done too. */
    suspend fun runScene(container: android.view.ViewGroup): Boolean = suspendCoroutine { continuation ->
        val adReady = AdLoader.instance.hasPage(adConfig.getAdInfo().adName)
        loadingState.value = adReady
        ResumeOnLoadedLambda(this, continuation).invoke(adReady)
        getSceneLanding().showPermissionScene(activity, container, LoadingResultHandler<Any>(this, continuation))
    }

    /** The ad slot of a page. */
    class AdSlot(private val adInfo: FlowPath.PathItem) {
        fun getAdInfo(): FlowPath.PathItem = adInfo
    }

    companion object {
        @JvmStatic
        fun getAdConfig(viewModel: AdStatusNotifier): AdSlot = viewModel.adConfig
    }
}
