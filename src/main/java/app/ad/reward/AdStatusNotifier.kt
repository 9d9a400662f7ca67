/*
 * Callbacks for ad lifecycle events; every method defaults to doing nothing.
 */
package app.ad.reward

interface AdStatusNotifier {

    fun onReward() {}

    fun onNormal() {}

    fun onClick() {}

    fun onClose() {}

    fun onError(message:String) {}

    fun onLoadSuccess() {}

    fun onLoadEnd() {}
}
