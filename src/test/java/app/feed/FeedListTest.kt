package app.feed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ad.ui.CardItem
import app.ad.ui.FeedItem
import app.ad.ui.FragmentClickHandler
import app.ad.ui.MainListFragment
import app.ad.ui.PageRepository
import app.ad.ui.TimedSingle
import io.reactivex.rxjava3.core.Single
import app.wifi.WifiDevice
import com.app.home.tabs.impl.pages.KkTab
import com.alibaba.android.arouter.exception.HandlerException
import cpu.feed.ClickHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedListTest {

    /**
     * A click on a feed card (not a Baidu ad) goes through the list's click handlers to the navigator,
     * which asks for the article sheet by a hidden ARouter path ("142") that ARouter refuses.
     */
    @Test
    fun aCardClickAsksForTheArticleSheetByItsHiddenPath() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = Fragment()
        activity.supportFragmentManager.beginTransaction().add(host, "feed").commitNow()
        val card = CardItem("feed", FeedItem().apply { title = "Rain tomorrow"; cover = "cover.png" })
        assertEquals("Rain tomorrow", card.footer)
        val view = activity.window.decorView
        assertThrows(HandlerException::class.java) { ClickHandler(FragmentClickHandler(host)).onClick(card, view) }
    }

    /** The timed single gives its one value (the time it measured). */
    @Test
    fun theTimedSingleGivesItsValue() {
        Single.create(TimedSingle).test().assertValueCount(1).assertNoErrors()
    }

    /** The home's feed tab makes the feed list page; its start builds its graph, then stops at its inline decoding. */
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
