/*
 * Exposes one WifiDeviceScanner, created on the first read of lazyProvider.
 */
package app.security.check

import app.network.scan.WifiDeviceScanner

class ProviderHolder
{
    val lazyProvider by lazy { WifiDeviceScanner() }
}
