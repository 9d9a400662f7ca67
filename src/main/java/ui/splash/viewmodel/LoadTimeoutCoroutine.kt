package ui.splash.viewmodel

import kotlinx.coroutines.delay

// Publishes the elapsed share of the timeout as a percentage every 100 ms until the timeout passes.
suspend fun SplashViewModel.loadTimeout(
    timeout: Long
) {
    val startTime = System.currentTimeMillis()
    delay(100)
    while (true) {
        val elapsedTime = System.currentTimeMillis() - startTime
        if (elapsedTime >= timeout) {
            break
        }
        progress.value = elapsedTime * 100f / timeout
        delay(100)
    }
}
