/*
 * Gives receivers a register and unregister pair and an atomic pending flag that any thread can
 * set or read without a lock; ScreenStateLogTask clears it on register.
 */
package app.cancel.registry

import java.util.concurrent.atomic.AtomicBoolean

/** A listener that a receiver registers with itself and unregisters when it is done. */
abstract class AbstractLogTask {

    /** Set once the task is to be, or has been, unregistered. */
    val pending = AtomicBoolean(false)

    abstract fun register()

    abstract fun unregister()
}
