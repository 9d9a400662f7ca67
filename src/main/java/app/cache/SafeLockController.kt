/*
 * Acts as a single Listener that forwards each callback to one shared ListenerGroup, catching any
 * Exception, logging it with an empty message and returning normally. Errors that are not
 * Exception subclasses still propagate. It also holds a shared LockState, which these methods
 * never read.
 */
package app.cache

import common.log.Logs

object SafeLockController : Listener {

    /**
     * JvmField exposes the group as a plain static-style field, so Java callers read it without a
     * getter.
     */
    @JvmField
    val worker = ListenerGroup()

    @JvmField
    val state = LockState()

    override fun onStart() {
        try {
            worker.onStart()
        } catch (e: Exception) {
            Logs.logError(e, "")
        }
    }

    override fun onStop() {
        try {
            worker.onStop()
        } catch (e: Exception) {
            Logs.logError(e, "")
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        try {
            worker.onVisibilityChanged(visible)
        } catch (e: Exception) {
            Logs.logError(e, "")
        }
    }

    override fun onFinish() {
        try {
            worker.onFinish()
        } catch (e: Exception) {
            Logs.logError(e, "")
        }
    }

    override fun onError(throwable: Throwable) {
        try {
            worker.onError(throwable)
        } catch (e: Exception) {
            Logs.logError(e, "")
        }
    }
}
