/*
 * hideLoading reports whether loading completed, and the error if there was one.
 */
package app.base.ui.kit.common.view.loading

/** A page that shows a loading state. */
interface LoadingView {
    fun showLoading()

    fun hideLoading(completed: Boolean, e: Throwable?)
}
