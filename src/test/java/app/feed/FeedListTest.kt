package app.feed

import androidx.fragment.app.FragmentActivity
import app.ad.ui.MainListFragment
import app.ad.ui.PageRepository
import app.wifi.WifiDevice
import com.app.home.tabs.impl.pages.KkTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedListTest {

    /** Job 79: the home's feed tab makes the feed list page; its start builds its graph, then stops at its inline decoding. */
    @Test
    fun theFeedTabMakesTheFeedListWhichStopsAtItsDecoding() {
        WifiDevice.setUp()
        val page = KkTab().createFragment() as MainListFragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val thrown = runCatching { activity.supportFragmentManager.beginTransaction().add(page, "feed").commitNow() }.exceptionOrNull()
        assertTrue(thrown is ArrayIndexOutOfBoundsException)
        assertEquals(MainListFragment::class.java.name, thrown!!.stackTrace[0].className)
        assertTrue(page.viewModelFactory.repository is PageRepository)
    }
}
