/*
 * Drives the launcher activity through its consent dialogs, and checks how the native splash ad
 * binds an app icon on a landscape screen. Each test gets a LaunchActivity from launch(), which
 * builds the activity and then moves the main looper six seconds ahead so that posted and delayed
 * work has run. dialog() finds a shown dialog by its class name, and click() taps a view inside it
 * and then idles again. The consent flag in PermissionUtils is a process-wide singleton, so
 * forgetConsent clears it before every test; a test never depends on an earlier test having
 * agreed.
 */
package app.ui.launch

import ad.headline.ui.NativeSplashAd
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import app.main2.MainActivity
import app.open.main.permission.util.PermissionUtils
import app.startup4.AppLauncher
import com.aimandroidfnl.dmkctsbanana.R
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFeedAd
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before
    fun forgetConsent() = PermissionUtils.getInstance().setHinted(0L)

    /**
     * Six seconds of looper time is long enough for anything the launcher schedules with a shorter
     * delay.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))

    private fun launch(intent: Intent = Intent()): LaunchActivity =
        Robolectric.buildActivity(LaunchActivity::class.java, intent).setup().get().also { idle() }

    private fun LaunchActivity.dialog(name: String): DialogFragment =
        supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single { it.javaClass.simpleName == name }

    private fun DialogFragment.click(id: Int) {
        // performClick runs the listener at once; the idle that follows lets the dismissal, the
        // next dialog or the activity start take effect before the caller checks.
        requireView().findViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun theAppStartsFromItsManifestAndOpensHomeOnceTheUserAgrees() {
        // The application object is the class from the manifest, so startup code in AppLauncher
        // has run.
        assertTrue(RuntimeEnvironment.getApplication() is AppLauncher)
        val first = launch()
        first.dialog("WelcomeDialog").click(R.id.welcome_confirm_button)
        // Agreeing starts MainActivity, finishes the launcher and records the consent, which the
        // next launch relies on.
        assertEquals(MainActivity::class.java.name, shadowOf(first).nextStartedActivity.component!!.className)
        assertTrue(first.isFinishing)
        assertTrue(PermissionUtils.getInstance().isHinted())

        // Opened with a link, the launcher hands it on to the home page (LinkRouter)
        val home = shadowOf(launch(Intent(Intent.ACTION_VIEW, Uri.parse("112/wheel")))).nextStartedActivity
        // With consent recorded, this second launch shows no dialog and forwards the VIEW intent's
        // data unchanged to MainActivity.
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        assertEquals("112/wheel", home.dataString)
    }

    @Test
    fun refusingAsksAgainAndExitingClosesTheApp() {
        val activity = launch()
        // Refusing once opens the confirm dialog, and agreeing there brings back the welcome
        // dialog; only the second refusal, followed by exit, closes the app.
        activity.dialog("WelcomeDialog").click(R.id.welcome_cancel_button)
        activity.dialog("WelcomeConfirmDialog").click(R.id.welcome_confirm_agree_button)
        activity.dialog("WelcomeDialog").click(R.id.welcome_cancel_button)
        activity.dialog("WelcomeConfirmDialog").click(R.id.welcome_confirm_exit_button)
        // After exiting, no activity was started, the launcher is finishing and no consent was
        // stored.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(activity.isFinishing)
        assertTrue(!PermissionUtils.getInstance().isHinted())
    }

    @Test
    @Config(qualifiers = "land")
    fun aWideSplashAdOnALandscapeScreenShowsTheAppIconThatIsNoBitmap() {
        val activity = launch()
        // A LayerDrawable is not a BitmapDrawable, so the splash must draw it into a bitmap. The
        // 48 × 48 size set on the gradient becomes the layer's intrinsic size, and the last
        // assertion checks that this width carries over.
        val icon = LayerDrawable(arrayOf(GradientDrawable().apply { setSize(48, 48) }))
        shadowOf(activity.packageManager).setApplicationIcon(activity.packageName, icon)
        // The listener must deliver an ad before bindAd runs; otherwise reading the lateinit ad
        // throws UninitializedPropertyAccessException.
        lateinit var ad: TTFeedAd
        TTAdNative(activity).loadFeedAd(AdSlot.Builder().build(), object : TTAdNative.FeedAdListener {
            override fun onError(code: Int, message: String) = Unit
            override fun onFeedAdLoad(ads: List<TTFeedAd>) {
                ad = ads[0]
            }
        })
        val splash = NativeSplashAd()
        splash.inflateSplashLayout(activity, null)
        // A 320 × 180 bitmap is the wide splash image that, on the landscape configuration, leads
        // to the icon path being tested.
        splash.bindAd(activity, ad, Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888))
        assertEquals(48, (splash.appIconView.drawable as BitmapDrawable).bitmap.width)
    }
}
