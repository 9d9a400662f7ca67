package app.ad.container.listener

import android.app.Activity
import android.view.ViewGroup

/**
 * Host of an ad container.
 */
interface AdHost {
    /**
     * Activity that hosts the ad.
     */
    val activity:Activity?

    /**
     * Parent view group that receives the ad content.
     */
    val parent:ViewGroup?
    /**
     * Receives an ad event.
     */
    fun onAdEvent(action:Any)

    /**
     * Whether the given ad is ready.
     */
    fun isAdReady(ad: Any): Boolean

    /**
     * Releases this host.
     */
    fun release()
}
