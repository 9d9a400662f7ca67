/*
 * Declares one method; each implementer decides what starting does.
 */
package app.platform.runtime.lifecycle

// A task that starts once (the battery monitor and its receiver registrars).
interface Startable {
    fun start()
}
