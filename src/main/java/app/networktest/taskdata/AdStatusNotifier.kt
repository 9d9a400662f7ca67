package app.networktest.taskdata

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The speed test's time limit: waits until the download is done or has failed (its listener releases
 * [TaskViewModel.logInfo]); a download still running after [TIME_LIMIT_MS] is stopped, and the speed
 * measured so far stands.
 */
class AdStatusNotifier(private val viewModel: TaskViewModel) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val done = Semaphore(1, 1)
        viewModel.logInfo = done
        if (withTimeoutOrNull(TIME_LIMIT_MS) { done.acquire() } == null) {
            viewModel.downloadManager?.cancel()
        }
    }

    companion object {
        const val TIME_LIMIT_MS = 10_000L
    }
}
