/*
 * A suspend function object with a CoroutineScope receiver, whose result is whatever getScanResult
 * returns, list or null. The continuation passed to its constructor is not kept.
 */
package app.network.scan

import android.net.wifi.ScanResult
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The signal boost's scan, which StartCheckLambda runs on the IO dispatcher: reads the Wi-Fi scan
 * results ([getScanResult]). Takes the continuation argument of the form it is called in (null there).
 */
class NetworkScanLambda(continuation: Continuation<*>?) : suspend CoroutineScope.() -> List<ScanResult>? {
    override suspend fun invoke(scope: CoroutineScope): List<ScanResult>? = getScanResult()
}
