/*
 * Waits one second, then returns a Boolean decided by the scanned network's securityType.
 */
package app.network.scan

import app.cache.scene.network.ScanResultInfo
import kotlinx.coroutines.delay

/**
 *
 * @param scanResultInfo ScanResultInfo?
 * @return Boolean
 */
suspend fun checkEncrypt(scanResultInfo: ScanResultInfo?): Boolean {
    delay(1000L)

    // Null input or any securityType other than 1 gives true; only type 1 gives false.
    return scanResultInfo == null || scanResultInfo.securityType != 1
}
