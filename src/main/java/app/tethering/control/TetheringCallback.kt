/*
 * Subclasses must implement both outcomes; neither method carries any details.
 */
package app.tethering.control

/** Told by the tethering proxy ([ControllerProxy]) whether starting the hotspot worked. */
abstract class TetheringCallback {
    abstract fun onStarted()

    abstract fun onFailed()
}
