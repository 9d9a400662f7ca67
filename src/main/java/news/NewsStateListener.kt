/*
 * Callbacks only: the interface fixes no order, and the ad callbacks take untyped payloads that
 * implementers inspect.
 */
package news

/** What the feed list tells its presenter: loading shown and hidden, an error, a click, and page and ad events. */
interface NewsStateListener {
    fun showLoading()

    fun hideLoading()

    fun showError()

    fun onItemClicked()

    fun setRefreshing(message: String)

    fun onResume(message: String)

    fun onAdFailed(message: Any?)

    fun onAdFinished(message: Any?)
}
