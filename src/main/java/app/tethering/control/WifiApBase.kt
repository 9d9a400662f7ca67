/*
 * Declares the three hotspot operations: reading state, turning it off, applying a configuration.
 */
package app.tethering.control

import app.tethering.control.WifiHotspot.WifiApConfig

abstract class WifiApBase {
    abstract fun apState(): Int
    abstract fun disableAp()
    abstract fun applyConfig(config: WifiApConfig): WifiApConfig
}
