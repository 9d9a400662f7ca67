package app.ad.ui

import androidx.lifecycle.Observer

/** Refreshes the host's view model when a non-negative value arrives while the host is resumed. */
class ResumeRefreshListener<T>(private val host: FragmentHost) : Observer<T> {

    override fun onChanged(value: T) {
        val event = value as Int?
        if (host.isResumed && event != null && event >= 0) {
            host.viewModel.loadNextPage()
        }
    }
}
