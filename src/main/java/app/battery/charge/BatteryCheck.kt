/*
 * Adds BatteryMonitor.listenerNotifier to BatteryMonitor.listeners each time run is called.
 */
package app.battery.charge

internal class BatteryCheck {

    suspend fun run() {
        BatteryMonitor.listeners.addListener(BatteryMonitor.listenerNotifier)
    }

}
