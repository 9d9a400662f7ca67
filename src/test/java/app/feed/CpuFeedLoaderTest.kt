package app.feed

import android.util.Log
import android.view.View
import app.cpu.feed.CpuFeedLoader
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class CpuFeedLoaderTest {

    @After
    fun clearFeed() = NativeCPUManager.FEED.clear()

    /** Job 81: the Baidu feed loader's manager hands the SDK's items to its listener, which logs their count; no subscriber is waiting. */
    @Test
    fun theLoadersManagerAnswersTheSdksItemsToItsListener() {
        NativeCPUManager.FEED.add(Article())
        val loader = CpuFeedLoader(RuntimeEnvironment.getApplication(), "1022")
        loader.manager.loadAd(1, 1022, true)
        val logs = ShadowLog.getLogsForTag("81").map { it.type to it.msg }
        assertEquals(listOf(Log.DEBUG to "951022)", Log.INFO to "1011", Log.WARN to "126"), logs)
    }

    private class Article : IBasicCPUData {
        override fun getTitle() = "Rain tomorrow"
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
}
