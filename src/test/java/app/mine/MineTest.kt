/*
 * Hosts the Mine tab's page and nearby screens through WifiDevice.host and clicks through them:
 * the menu, the account row, the text-size dialog, the about page, the version console and two
 * kinds of guide. Tests that expect a page's coroutine to throw replace the current thread's
 * uncaught-exception handler with one that records the throwable. They always put the original
 * back in finally, so a failing assertion cannot leave the recorder installed. The @After step
 * clears WXManager.signedInUser because the sign-in test sets it statically.
 */
package app.mine

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.mine.menu.account.login.WxLoginManager
import app.quavilor.guide.overlay.GuideAttachLambda
import app.quavilor.guide.overlay.GuideController
import app.quavilor.scale.ScaleDialogFragment
import app.console.fragment.VersionConsoleFragment
import app.wechat.model.WxUserInfo
import app.wifi.WifiDevice
import com.aimandroidfnl.dmkctsbanana.R
import com.alibaba.android.arouter.exception.HandlerException
import app.web.client.ArouterNavigator
import com.app.datalib.helper.GuideHelper
import com.foundation.base.app.ui.scene.SceneFormatter
import com.mc.cpyr.wxsdk.WXManager
import com.tz.gg.kits.textscale.TextScaleTextView
import com.vellafen.openlib.ui.about.AboutFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MineTest {

    @Before
    fun device() = WifiDevice.setUp()

    @After
    fun signOut() {
        // signedInUser is static, so without this the account set by the sign-in test would still
        // be signed in for the next test's page.
        WXManager.signedInUser = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Hosts a new MineFragment, idles so its menu list is bound, and returns that list;
     * requireView throws if the fragment has no view yet.
     */
    private fun minePage(): RecyclerView {
        val page = MineFragment()
        WifiDevice.host(page)
        idle()
        return page.requireView().findViewById(R.id.mine_menu_list)
    }

    /** The Mine tab's page lists the menu; the idiom game's entry answers that it is not open. */
    @Test
    fun mineMenuListsItsEntriesAndActsOnAClick() {
        val list = minePage()
        // Empty titles are dropped before comparing, so only the named entries must appear, in
        // this order.
        val titles = WifiDevice.texts(list, R.id.mine_menu_title).filter { it.isNotEmpty() }
        assertEquals(listOf("Lottery", "Scratch card", "Phone", "Idioms", "Settings", "About"), titles)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.mine_menu_title)?.text == "Idioms" }.performClick()
        idle()
        // The toast's view is a TextView holding its text; "148" is what the idioms entry answers.
        assertEquals("148", (ShadowToast.getLatestToast().view as TextView).text.toString())
    }

    /** A WeChat sign-in (the user given to the stand-in) shows the account on the mine page. */
    @Test
    fun weChatSignInShowsTheAccount() {
        // Set before the page is built, so the login below finds this account already signed in.
        WXManager.signedInUser = WxUserInfo().apply { nickname = "Ann" }
        val list = minePage()
        // The list's context is the hosting FragmentActivity, which login takes.
        WxLoginManager.instance.login(list.context as androidx.fragment.app.FragmentActivity, true)
        // The account arrives asynchronously, so this waits for a detail row to show the nickname
        // instead of checking once.
        WifiDevice.waitUntil { WifiDevice.texts(list, R.id.mine_detail_value).contains("Ann") }
    }

    /** Choosing the large text size in the dialog enlarges the scaled text views. */
    @Test
    fun textSizeDialogScalesTheText() {
        val activity = WifiDevice.host(androidx.fragment.app.Fragment())
        // A base size of 20f becomes 24f after the large option, a factor of 1.2.
        val text = TextScaleTextView(activity).apply { setBaseTextSize(20f) }
        activity.setContentView(text)
        val dialog = ScaleDialogFragment()
        dialog.show(activity.supportFragmentManager, "scale")
        idle()
        // Seek bar position 2 is the large option; nothing changes until the confirm click applies
        // it.
        dialog.binding.scaleSeekBar.progress = 2
        dialog.binding.confirmButton.performClick()
        idle()
        // 20f × 1.2 = 24f, compared within 0.01f to absorb float rounding.
        assertEquals(24f, text.textSize, 0.01f)
        assertTrue(dialog.binding.largeOptionLayout.isSelected)
    }

    /**
     * The about page's feedback button hands the feedback page's link (with the app's details) to the
     * router, which refuses its hidden route ("12"); the refusal comes out of the page's coroutine.
     */
    @Test
    fun aboutFeedbackOpensTheFeedbackLink() {
        val page = AboutFragment()
        WifiDevice.host(page)
        idle()
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        var refused: Throwable? = null
        // The recorder catches the exception thrown from the click's coroutine, so the test can
        // assert on it instead of crashing.
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> refused = e }
        try {
            page.requireView().findViewById<View>(R.id.about_feedback).performClick()
        } finally {
            thread.uncaughtExceptionHandler = handler
        }
        assertTrue(refused is HandlerException)
        // The route is read back as RouteParams; its path prefix and group show which route the
        // feedback click asked for.
        val route = SceneFormatter.instance.get("216") as ArouterNavigator.RouteParams
        assertTrue(route.path.startsWith("238"))
        assertEquals("46", route.group)
    }

    /**
     * The version console opens with its title; listing the version assets stops at the first
     * commit's inline decoding of its emptied asset-folder name (VersionConsoleFragment.loadItems).
     */
    @Test
    fun versionConsoleOpensThenStopsAtItsAssetFolderName() {
        val activity = WifiDevice.host(androidx.fragment.app.Fragment())
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        var stopped: Throwable? = null
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> stopped = e }
        try {
            val console = VersionConsoleFragment()
            console.show(activity.supportFragmentManager, "console")
            // Waits until the listing coroutine has thrown, which also leaves the dialog bound so
            // its title can be read.
            WifiDevice.waitUntil { stopped != null }
            assertEquals("85", console.binding.titleView.text.toString())
        } finally {
            thread.uncaughtExceptionHandler = handler
        }
        assertTrue(stopped is ArrayIndexOutOfBoundsException)
        // startsWith matches nested and lambda classes too, so a throw inside one of the
        // fragment's coroutine bodies still counts.
        assertTrue(stopped!!.stackTrace.any { it.className.startsWith(VersionConsoleFragment::class.java.name) })
    }

    /** A guide waits until its target view is laid out, then shows. */
    @Test
    fun guideShowsOnceItsViewIsLaidOut() {
        // The host supplies only an activity context; the view is never attached or laid out until
        // later.
        val view = View(WifiDevice.host(androidx.fragment.app.Fragment()))
        var shown = false
        GuideHelper.showGuide(CoroutineScope(Dispatchers.Main), view) { shown = true }
        idle()
        // Giving the view a 10x10 size is what lets the guide show; shown stays false before this.
        view.layout(0, 0, 10, 10)
        WifiDevice.waitUntil { shown }
    }

    /** The click guide covers the page once its target is laid out; a click on it clicks the target and it goes. */
    @Test
    fun clickGuideCoversThePageUntilClicked() {
        val activity = WifiDevice.host(androidx.fragment.app.Fragment())
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        var clicked = false
        val target = View(activity).apply { setOnClickListener { clicked = true } }
        // The target goes into the content frame so the guide's overlay, added later, becomes the
        // frame's last child.
        content.addView(target, 10, 10)
        GuideHelper.showGuide(CoroutineScope(Dispatchers.Main), target, GuideAttachLambda(GuideController(), activity, target))
        WifiDevice.waitUntil { activity.findViewById<View>(R.id.guide_image) != null }
        // Clicking the overlay must pass the click on to the target and remove guide_image from
        // the page.
        content.getChildAt(content.childCount - 1).performClick()
        assertTrue(clicked)
        assertEquals(null, activity.findViewById<View>(R.id.guide_image))
    }
}
