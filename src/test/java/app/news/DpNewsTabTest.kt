/*
 * Hosts NewsSingleFragment from app.news.single.ui and idles the main looper once. After that
 * single idle, the loading view must be gone and a child fragment must sit in container_layout,
 * which shows that starting the SDK and adding its widget both finish inside work posted to the
 * main looper.
 */
package app.news

import android.os.Looper
import android.view.View
import app.news.single.ui.NewsSingleFragment
import app.wifi.WifiDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DpNewsTabTest {

    /** The content SDK's (DP) news tab starts the SDK, then shows the SDK's news widget in place of its loading bar. */
    @Test
    fun theDpNewsTabShowsTheSdksNewsWidgetOnceTheSdkStarts() {
        val page = NewsSingleFragment()
        WifiDevice.host(page)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, page.binding.loadingView.visibility)
        // Unqualified R here is app.news.R, since no other R is imported.
        assertNotNull(page.childFragmentManager.findFragmentById(R.id.container_layout))
    }
}
