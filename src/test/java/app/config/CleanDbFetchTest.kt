/*
 * Runs the clean-db fetch interceptor against a local HTTP server named in the app's SERVER_URL
 * metadata. A second, recording interceptor ends the chain. The test checks the exact request sent
 * and that the request passed on no longer forces a refresh.
 */
package app.config

import android.os.Bundle
import app.device.report.upload.FetchDataInterceptor
import app.device.report.upload.Interceptor2
import app.request.RequestOptions
import app.server.LocalServer
import app.work.runUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CleanDbFetchTest {

    /** The fetch step asks the app's server (here a local stand-in) for the clean-db values, then passes on. */
    @Test
    fun fetchStepAsksTheServerThenPassesTheRequestOn() {
        // use closes the server when the block ends, even if an assertion fails.
        LocalServer().use { server ->
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.metaData =
                Bundle().apply { putString("SERVER_URL", server.url) }
            // The url field carries the package name that becomes the query value, and
            // forceRefresh starts true.
            val request = RequestOptions(url = "com.tencent.mm", forceRefresh = true)
            val passed = mutableListOf<RequestOptions>()
            // The last link records the request and never proceeds, so the chain ends here.
            val next = object : Interceptor2 {
                override fun intercept(chain: Interceptor2.Chain) {
                    passed.add(chain.request)
                }
            }
            // The chain starts at index 0 and links the fetch step to the recorder.
            Interceptor2.Chain(listOf(FetchDataInterceptor(), next), 0, request).proceed(request)
            // The fetch runs asynchronously, so the test waits until the recorder has been
            // reached.
            assertTrue(runUntil { passed.isNotEmpty() })
            // The request passed on has forceRefresh cleared.
            assertFalse(passed.single().forceRefresh)
            // Exactly one request was sent, with the package name as the "values" parameter.
            assertEquals("GET /get/cleandb?values=com.tencent.mm HTTP/1.1", server.requests.single())
        }
    }
}
