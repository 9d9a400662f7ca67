/*
 * Suspends the caller for 700 ms, then always returns true.
 */
package app.clean.ui

import kotlinx.coroutines.delay

/**
 * 延时
 */
class DelayedResultCoroutine {
    suspend operator fun invoke(): Boolean {
        delay(700)
        return true
    }
}
