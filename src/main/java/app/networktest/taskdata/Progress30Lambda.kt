package app.networktest.taskdata

// Coroutine step: runs the speed measurement, then reports progress 30.
class Progress30Lambda(val viewModel: TaskViewModel) {
    suspend fun invokeSuspend(): Boolean {
        viewModel.measureSpeed(); viewModel.progress.logInfo(30f); return true
    }
}
