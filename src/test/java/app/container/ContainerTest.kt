/*
 * Robolectric tests of the page containers. TitleContainerActivity must host the fragment whose
 * class name comes under BaseActivity.KEY_FRAGMENT, and must finish when that name is null.
 * DeepLinkActivity must finish for a link with no path. PageContainerActivity takes its page from
 * SceneFormatter's default map, and after a recreate it must hold the restored page together with
 * its saved state. Page and Form are the fragments the containers host, and container builds the
 * titled container's intent.
 */
package app.container

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.base.BaseActivity
import app.container2.PageContainerActivity
import app.deeplink.DeepLinkActivity
import app.wifi.WifiDevice
import com.foundation.base.app.ui.scene.SceneFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ContainerTest {

    /**
     * Shows the text argument, so the test proves the container's intent extras reach the fragment
     * as its arguments. It also sets the activity title, which the title bar must then show.
     */
    class Page : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
            TextView(inflater.context).apply { text = requireArguments().getString("text") }

        override fun onViewCreated(view: View, state: Bundle?) {
            requireActivity().title = "Junk detail"
        }
    }

    /** A page that keeps a mark in its saved state. */
    class Form : Fragment() {
        var restored = false

        override fun onCreate(state: Bundle?) {
            super.onCreate(state)
            // True only when the fragment was rebuilt from a bundle that holds the mark written by
            // onSaveInstanceState. Any newly made Form stays false.
            restored = state?.getBoolean("saved") == true
        }

        override fun onSaveInstanceState(out: Bundle) = out.putBoolean("saved", true)
    }

    /**
     * Every intent carries the text extra "hosted", which Page reads back from its arguments.
     */
    private fun container(fragment: String?) = Intent(RuntimeEnvironment.getApplication(), TitleContainerActivity::class.java)
        .putExtra(BaseActivity.KEY_FRAGMENT, fragment).putExtra("text", "hosted")

    @Test
    fun theTitledContainerHostsTheNamedFragmentUnderItsTitleBar() {
        val activity = Robolectric.buildActivity(TitleContainerActivity::class.java, container(Page::class.java.name)).setup().get()
        val page = activity.supportFragmentManager.findFragmentById(activity.binding.container.id) as Page
        assertEquals("hosted", (page.requireView() as TextView).text)
        assertEquals("Junk detail", activity.binding.titleBar.toolbar.title)
    }

    @Test
    fun aContainerWithNothingToHostCloses() {
        val activity = Robolectric.buildActivity(TitleContainerActivity::class.java, container(null)).setup().get()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aDeepLinkWithoutAPathCloses() {
        val link = Intent(RuntimeEnvironment.getApplication(), DeepLinkActivity::class.java).setData(Uri.parse("app:"))
        val activity = Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup().get()
        assertTrue(activity.isFinishing)
    }

    /** The page container, recreated (a rotation), keeps the page that it restored, with its saved state. */
    @Test
    fun aRecreatedPageContainerKeepsItsPage() {
        WifiDevice.setUp()
        // The Form made here has restored false. The final assertion therefore passes only for the
        // instance the fragment manager rebuilt from saved state, not for this one from the map.
        SceneFormatter.formatterDefault().put(BaseActivity.KEY_FRAGMENT, Form())
        val controller = Robolectric.buildActivity(PageContainerActivity::class.java).setup()
        controller.recreate()
        // Clears the shared map entry after the recreate, so the page does not leak into other
        // tests.
        SceneFormatter.formatterDefault().put(BaseActivity.KEY_FRAGMENT, null)
        assertTrue((controller.get().supportFragmentManager.findFragmentById(android.R.id.content) as Form).restored)
    }
}
