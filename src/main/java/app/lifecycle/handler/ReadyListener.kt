/*
 * Receives the readiness flag as a Consumer and only logs it under the ReadyListener tag.
 */
package app.lifecycle.handler

import androidx.core.util.Consumer
import app.clean.process.Log2

/** Told whether the lock screen's news container is ready; logs it. */
object ReadyListener : Consumer<Boolean> {
    override fun accept(ready: Boolean) {
        Log2.logInfo("ReadyListener", "ready=$ready")
    }
}
