package app.networktest.taskdata

import kotlinx.coroutines.delay

// Coroutine step: waits 200 ms, then reports progress 100.
class Progress100Lambda(val viewModel: TaskViewModel) {
    suspend fun invokeSuspend(): Boolean {
        delay(200L); viewModel.progress.logInfo(100f); return true
    }
}
