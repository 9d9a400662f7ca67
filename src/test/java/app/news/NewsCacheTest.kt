package app.news

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.feed.list.NewsSingleFragment
import app.main2.MainActivity
import app.news.multi.ui.NewsMultiFragment
import app.ui.binding3.RefreshListBinding
import app.wifi.WifiDevice
import api.model.TaggedValue
import app.news.cache.NewsCacheManager
import app.news.cache.NewsLoadManager
import app.ui.container.ConfigRegistry
import app.ui.transition.LinkType
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import kotlinx.coroutines.runBlocking
import app.startup6.AutoSizeInitializer
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NewsCacheTest {

    /** The start-up step that gives the preferences their context. */
    @Before
    fun context() {
        AutoSizeInitializer().create(RuntimeEnvironment.getApplication())
    }

    @After
    fun clearFeed() = NativeCPUManager.FEED.clear()

    /** With Baidu's content feed active, the news cache takes its tabs and the first tab's articles from the SDK. */
    @Test
    fun theCacheLoadsTheTabsAndTheFirstTabsArticlesFromBaidusFeed() {
        NativeCPUManager.FEED.add(Article("Rain tomorrow"))
        ConfigRegistry.getInstance().listeners.value = TaggedValue(0, "120", LinkType("208", "app"))
        val cache = NewsCacheManager.getInstance()
        assertTrue(runBlocking { cache.refresh() })
        assertEquals(12, cache.tabItems!!.size)
        assertEquals(listOf("Rain tomorrow"), cache.newsItems!!.map { it.label })
    }

    /** With the 360 feed active, the tabs request stops at the service's base URL, a hidden text ("71"). */
    @Test
    fun the360TabsRequestStopsAtTheHiddenBaseUrl() {
        ConfigRegistry.getInstance().listeners.value = TaggedValue(0, "120", LinkType("0", ""))
        val tabs = runBlocking { NewsLoadManager.getInstance().cacheManager.fetchHotArticles(0) }
        assertEquals(1, tabs.code)
        assertEquals("92", tabs.message)
    }

    /** The home page's News tab shows the multi-tab news page, whose first tab lists Baidu's articles (with their ad slots). */
    @Test
    fun theHomePagesNewsTabListsTheArticlesOfBaidusFeed() {
        val titles = listOf("Rain tomorrow", "Sun on Sunday", "Wind at night")
        titles.forEach { NativeCPUManager.FEED.add(Article(it)) }
        ConfigRegistry.getInstance().listeners.value = TaggedValue(0, "120", LinkType("208", "app"))
        WifiDevice.setUp()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = activity.tabLayout()
        val news = (0 until tabs.tabCount).firstNotNullOf { i ->
            tabs.getTabAt(i)!!.select()
            shown(activity.window.decorView)
            activity.supportFragmentManager.fragments.filterIsInstance<NewsMultiFragment>().firstOrNull { it.isResumed }
        }
        repeat(2) { shown(activity.window.decorView) }
        val list = (news.childFragmentManager.fragments.filterIsInstance<NewsSingleFragment>().first().binding as RefreshListBinding).recyclerView
        shown(list)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(titles, rows.mapNotNull { it.findViewById<TextView>(R.id.item_title_tv)?.text?.toString() })
        assertTrue(rows.any { it.id == R.id.news_container_layout })
    }

    /** A news tab that found nothing shows its empty panel; a tap on it, a refresh that finds articles, hides it again. */
    @Test
    fun aRefreshThatFindsArticlesHidesTheEmptyPanel() {
        ConfigRegistry.getInstance().listeners.value = TaggedValue(0, "120", LinkType("208", "app"))
        WifiDevice.setUp()
        val page = NewsSingleFragment.newInstance(null)
        WifiDevice.host(page)
        val empty = (page.binding as RefreshListBinding).toolbarBinding.emptyLayout
        WifiDevice.waitUntil { empty.visibility == View.VISIBLE }
        NativeCPUManager.FEED.add(Article("Rain tomorrow"))
        empty.performClick()
        WifiDevice.waitUntil { page.adapter.items.isNotEmpty() }
        assertEquals(View.GONE, empty.visibility)
    }

    /** Lays [view] out on a 1080x1920 screen and runs what that posts. */
    private fun shown(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A Baidu feed article of the given title (the Baidu feed loader's test gives it too). */
    class Article(private val title: String) : IBasicCPUData {
        override fun getTitle() = title
        override fun getDesc() = ""
        override fun getAuthor() = ""
        override fun getUpdateTime() = ""
        override fun getType() = "news"
        override fun getContentClickUrl() = ""
        override fun getThumbUrl() = ""
        override fun getImageUrls() = emptyList<String>()
        override fun getSmallImageUrls() = emptyList<String>()
        override fun getBaiduLogoUrl() = ""
        override fun getBrandName() = ""
        override fun isNeedDownloadApp() = false
        override fun registerViewForInteraction(container: View?, clickViews: List<View>?, creativeViews: List<View>?, cb: IBasicCPUData.CpuNativeStatusCB?) {}
        override fun handleClick(view: View?) {}
        override fun onImpression(view: View?) {}
    }

    /** Past the timeout, a refresh on the same tab loads its articles anew. */
    @Test
    fun aRefreshPastTheTimeoutLoadsTheArticlesAnew() {
        ConfigRegistry.getInstance().listeners.value = TaggedValue(0, "120", LinkType("208", "app"))
        val cache = NewsCacheManager.getInstance()
        NativeCPUManager.FEED.add(Article("Rain tomorrow"))
        assertTrue(runBlocking { cache.refresh() })
        NativeCPUManager.FEED.clear()
        NativeCPUManager.FEED.add(Article("Snow tomorrow"))
        ConfigRegistry.getInstance().timeoutMillis = 0L
        try {
            assertTrue(runBlocking { cache.refresh() })
        } finally {
            ConfigRegistry.getInstance().timeoutMillis = 180000L
        }
        assertEquals(listOf("Snow tomorrow"), cache.newsItems!!.map { it.label })
    }
}
