package app.share

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import app.text.TextBinder
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The weather share card: its view makes the QR code first, and the QR code's error-correction hint
 * is a blank text in the first commit, which ZXing refuses: the card stops there.
 */
@RunWith(RobolectricTestRunner::class)
class ShareWeatherCardTest {

    @Test
    fun theShareCardStopsAtItsQrCodeHint() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val card = ShareWeatherFragment(TextBinder())

        val e = assertThrows(IllegalArgumentException::class.java) {
            card.showNow(activity.supportFragmentManager, "share")
        }
        assertTrue(e.message!!.contains("ErrorCorrectionLevel"))
    }

    /** After a rotation the framework makes the card again by its class name, with no arguments. */
    @Test
    fun theFrameworkMakesTheCardAgain() {
        val card = FragmentFactory().instantiate(javaClass.classLoader!!, ShareWeatherFragment::class.java.name)
        assertTrue(card is ShareWeatherFragment)
    }
}
