/*
 * Suspends for 700 ms, then always returns true. SceneLaunchLambda passes it as a scene step.
 */
package app.clean.ui

import kotlinx.coroutines.delay

suspend fun delayedTrue(): Boolean {
    delay(700L)
    return true
}
