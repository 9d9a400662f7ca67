/*
 * Runs the device-report interceptor chain on a plain request and checks where it stops. The
 * failure is thrown from xorDecode itself, the recording link after TextBinder is never reached,
 * and the request's url is left as it was.
 */
package app.config

import app.device.report.upload.EnvelopeVisibilityObserver
import app.device.report.upload.TextBinder
import app.request.RequestOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeviceReportTest {

    /**
     * The report step gathers and encodes the device's fields, then stops where the cipher's name is
     * decoded in place from an emptied array (StringTable.xorDecode), before the AES step.
     */
    @Test
    fun reportStepStopsAtTheCipherNameDecoding() {
        val request = RequestOptions(url = "report")
        val passed = mutableListOf<RequestOptions>()
        // A recording last link. It stays empty if the report step fails before passing the
        // request on.
        val next = object : EnvelopeVisibilityObserver {
            override fun process(chain: EnvelopeVisibilityObserver.Chain) {
                passed.add(chain.request())
            }
        }
        // The chain starts at index 0, so TextBinder handles the request first.
        val chain = EnvelopeVisibilityObserver.Chain(listOf(TextBinder(), next), 0, request)
        // The exact exception type is expected, so the failure is not wrapped by the chain.
        val error = assertThrows(ArrayIndexOutOfBoundsException::class.java) { chain.proceed(request) }
        // The top frame being xorDecode shows the throw comes from the decoding call itself, not
        // from a caller.
        assertEquals("xorDecode", error.stackTrace[0].methodName)
        assertTrue(passed.isEmpty())
        // The url is unchanged, so the step had not rewritten the request before the failure.
        assertEquals("report", request.url)
    }
}
