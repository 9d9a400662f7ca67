/*
 * Steps the view model's progress up by 5 every 50 ms, looping until the coroutine is cancelled.
 */
package app.eldatec.percent

import kotlinx.coroutines.delay

suspend fun startPercent(viewModel: EldaTecViewModel) {
    delay(50)
    while (true) {
        var num = viewModel.progress.value ?: 0f
        // From 95 this gives 100, which the next check clamps back to 99.
        if (num <= 99) num += 5
        // Never let the progress go past 99
        if (num >= 99) num = 99f
        viewModel.progress.value = num
        delay(50)
    }
}
