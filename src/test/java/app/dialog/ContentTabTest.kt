package app.dialog

import android.view.View
import androidx.fragment.app.Fragment
import app.config.model.AppConfig
import app.config.model.AppConfigManager
import app.container2.PageContainerActivity
import app.dialog.tabs.content.BaseTabFragment
import app.ad.model.AdConfig
import app.wifi.WifiDevice
import com.foundation.base.app.ui.scene.SceneFormatter
import com.google.gson.Gson
import io.reactivex.rxjava3.functions.BiFunction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A content tab named by the online config ("153", the content-SDK tab) asks the content module's
 * fragment source for its page with the tab's SDK settings and shows that page in its fragment container.
 */
@RunWith(RobolectricTestRunner::class)
class ContentTabTest {

    @After
    fun reset() {
        useConfig(AppConfig())
        cacheField.set(null, null)
        SceneFormatter.formatterDefault().put("Contain:Fragment", null)
    }

    // The content module's fragment source (app.nav.fragment.FragmentCacheHolder.cache, internal to the module)
    private val cacheField = Class.forName("app.nav.fragment.FragmentCacheHolder").getField("cache")

    /** A content tab page named by the config's tab type "153" (BaseTabFragment leaves its key to its pages). */
    class ConfigTab : BaseTabFragment() {
        override fun getTabKey(): String = "153"
    }

    private fun useConfig(config: AppConfig) {
        AppConfigManager::class.java.getDeclaredMethod("storeConfig", AppConfig::class.java)
            .apply { isAccessible = true }
            .invoke(AppConfigManager, config)
    }

    @Test
    fun theConfiguredTabShowsTheContentModulesPage() {
        val tab1 = mapOf("type" to "153", "sdkType" to "dp", "sdkAppid" to "app-1", "sdkCode" to "code-1")
        useConfig(Gson().fromJson(Gson().toJson(mapOf("chapterConfig" to mapOf("tab1" to tab1))), AppConfig::class.java))
        val content = Fragment()
        val asked = ArrayList<AdConfig>()
        cacheField.set(null, BiFunction<Int, Any, Fragment> { _, entry ->
            asked.add(entry.javaClass.getMethod("getSource").invoke(entry) as AdConfig)
            content
        })

        val tab = ConfigTab()
        SceneFormatter.formatterDefault().put("Contain:Fragment", tab)
        Robolectric.buildActivity(PageContainerActivity::class.java).setup()
        WifiDevice.waitUntil { content.isAdded }

        assertSame(content, tab.childFragmentManager.findFragmentById(tab.binding.fragmentContainer.id))
        assertEquals(View.GONE, tab.binding.container.visibility)
        assertEquals("code-1", asked.single().getCode())
        assertEquals("dp", asked.single().getSdkType())
    }

    /** A tab that the config does not name shows its empty view with the loader's message ("181"). */
    @Test
    fun aTabThatTheConfigDoesNotNameShowsItsMessage() {
        useConfig(AppConfig())
        val tab = ConfigTab()
        SceneFormatter.formatterDefault().put("Contain:Fragment", tab)
        Robolectric.buildActivity(PageContainerActivity::class.java).setup()
        WifiDevice.waitUntil { tab.binding.messageText.text.isNotEmpty() }
        assertEquals(View.VISIBLE, tab.binding.emptyView.visibility)
        assertEquals("181", tab.binding.messageText.text.toString())
    }
}
