/*
 * Robolectric tests that drive each popup provider through its menu texts, its suspend shouldShow
 * check, its step list and the page it creates. A page is hosted by storing it under the
 * "Contain:Fragment" key of the default SceneFormatter and then building PageContainerActivity, so
 * the key must be set before each setup() call. Many paths end in a class whose initialisation
 * throws. assertInitFails accepts both the first failure and every later one, so each test passes
 * whichever test in the same JVM touched that class first.
 */
package app.battery

import android.content.Intent
import android.os.Looper
import app.ad.ui.core.view.databinding.ScenesTaskBinding
import app.battery.charge.BatteryMonitor
import app.battery.popup.BatteryPopup
import app.battery.popup.CacheCleanProvider
import app.battery.popup.HomeTabProvider
import app.battery.popup.NewsPopFragment
import app.battery.popup.NewsPopupProvider
import app.battery.popup.WifiDisconnectPopup
import app.battery.popup.PhoneScreenHighlightPopup
import app.battery.popup.PopupCache
import app.battery.popup.PowerOutPopup
import app.battery.popup.TabFragmentFactory
import app.battery.popup.UninstallPopup
import app.battery.popup.WifiNewsPopup
import app.container2.PageContainerActivity
import app.finger.scenes.ScenesFragment
import app.finger.scenes.confirm.ConfirmFragment
import app.ad.ui.databinding.TaskLayoutBinding
import com.airbnb.lottie.LottieAnimationView
import app.observer.TaskScenesFragment
import app.scenes.preapk.ScenePreApkFragment
import app.scenes.preinstall.ScenesPreInstallFragment
import app.scenes.result.SceneResultFragment
import app.stats.modules.ContinuationResumeLambda
import com.tz.gg.zz.popup.ui.PopupScenesFragment
import com.foundation.base.app.ui.scene.SceneFormatter
import api.model.AdViewMap
import guard.strings.StringVault
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PopupJobsTest {

    /** [className]'s class fails to load (first time: its init's decoding of an emptied array) or is unusable after that. */
    private fun assertInitFails(className: String, block: () -> Unit) {
        // Catching Throwable also catches Errors. The JVM reports a failing static initialiser
        // first as ExceptionInInitializerError and afterwards as NoClassDefFoundError, and neither
        // is an Exception.
        val e = assertThrows(Throwable::class.java) { block() }
        // Walks the cause chain until a null cause. For example, an ExceptionInInitializerError
        // wrapping an ArrayIndexOutOfBoundsException gives a two-element list.
        val chain = generateSequence(e) { it.cause }.toList()
        // The first case matches the first failure. The second matches the later
        // NoClassDefFoundError, whose message holds the class's full name. The chain's toString is
        // the failure message, so a mismatch shows every throwable.
        assertTrue(chain.toString(), chain.any { it is ArrayIndexOutOfBoundsException || className in it.message.orEmpty() })
    }

    // The power-connected broadcast reaches the monitor's receiver, which updates the monitor; the
    // monitor's init reads the battery service by a name from its private decode() of an emptied array, and throws
    @Test
    fun chargingBroadcastReachesTheMonitorWhoseInitThrowsInItsDecode() {
        // Registration happens here, before any broadcast, so the next assertion checks the
        // receiver on its own.
        BatteryMonitor.PowerRegistrar().start()
        val app = RuntimeEnvironment.getApplication()
        // registeredReceivers lists every receiver registered on the application context.
        assertTrue(shadowOf(app).registeredReceivers.any { it.broadcastReceiver is BatteryMonitor.PowerRegistrar.PowerConnectionReceiver })
        assertInitFails("BatteryMonitor") {
            // sendBroadcast only queues the delivery on the main looper. The idle() below runs it,
            // and that is where the receiver reaches the monitor and the failure surfaces.
            app.sendBroadcast(Intent(StringVault.chargingStartAction()))
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    // The time-left popup reads the monitor's battery level when made
    @Test
    fun timeLeftPopupReadsTheBatteryMonitor() {
        // Constructing the popup is enough, because the battery level is read during construction.
        assertInitFails("BatteryMonitor") { PowerOutPopup() }
    }

    // The close-apps popup's texts, and its first step kills background apps and reports the count
    @Test
    fun closeAppsPopupKillsBackgroundAppsInItsFirstStep() {
        val popup = NewsPopupProvider()
        assertEquals("156", popup.menu().title)
        // The double !! fails the test with a NullPointerException if the provider has no step
        // list or no items.
        val steps = popup.getActions()!!.items!!
        assertEquals(listOf("194", "67", "198"), steps.map { it.name })
        // block is a suspend function, so runBlocking runs it. True means the first step reported
        // success.
        assertTrue(runBlocking { steps[0].block() })
        // Only the prefix and suffix are fixed. The killed-app count between them depends on the
        // device, and the message shows the actual label on failure.
        assertTrue(popup.menu().iconLabel.toString(), popup.menu().iconLabel.startsWith("158") && popup.menu().iconLabel.endsWith("143"))
        // its other form opens the confirm page, whose end it reports
        assertTrue(NewsPopFragment().createFragment(AdViewMap { _, _ -> }) is ConfirmFragment)
    }

    // The Wi-Fi connected popup's texts and its three steps; the disconnected popup's page
    @Test
    fun wifiConnectedPopupShowsItsTextsAndSteps() {
        val popup = WifiNewsPopup()
        assertEquals("154", popup.menu().title)
        // Position 15 is the key under which the popup registry stores this popup.
        assertEquals(15, popup.menu().position)
        assertEquals(listOf("148", "6", "176"), popup.getActions()!!.items!!.map { it.name })
        // the disconnected popup: its confirm page, which reads the popup view model (whose TAG's decoding throws)
        val disconnected = WifiDisconnectPopup()
        assertEquals("239", disconnected.menu().title)
        // The callback receives two arguments and ignores both here, because the page is only
        // created, not completed.
        val page = disconnected.createFragment(AdViewMap { _, _ -> })
        assertTrue(page is ScenesFragment)
        // The container activity takes its page from this formatter entry, so the entry must be
        // set before setup() builds the activity.
        SceneFormatter.formatterDefault().put("Contain:Fragment", page)
        // setup() runs create, start and resume, which attaches the page and reaches its
        // view-model lookup.
        assertInitFails("ResumeWaitViewModel") { Robolectric.buildActivity(PageContainerActivity::class.java).setup() }
    }

    // No package name, no popup; a removed package's name shows it, with its leftover count in the message
    @Test
    fun uninstallPopupShowsForARemovedPackage() {
        val popup = UninstallPopup()
        assertEquals(false, runBlocking { popup.shouldShow("") })
        // The package need not exist on the test device for the popup to show.
        assertTrue(runBlocking { popup.shouldShow("com.removed.app") })
        // The pattern is "218", then one or more digits for the leftover count, then "22". A count
        // of zero gives "218022".
        assertTrue(popup.menu().description.toString(), popup.menu().description.matches(Regex("218\\d+22")))
    }

    // The phone-screen popup shows (no counting task registered: its text stays as built)
    @Test
    fun phoneScreenPopupShows() {
        val popup = PhoneScreenHighlightPopup()
        // A null argument is accepted, and the popup shows with no other condition set up.
        assertTrue(runBlocking { popup.shouldShow(null) })
        assertEquals("206", popup.menu().hint)
        // No step list means this popup offers no steps page.
        assertEquals(null, popup.getActions())
    }

    // The popup's steps page inflates its list and status text, then throws in onFirstVisible's
    // inline decoding of its emptied event name
    @Test
    fun stepsPageInflatesThenThrowsInItsEventNameDecoding() {
        val page = TaskScenesFragment()
        SceneFormatter.formatterDefault().put("Contain:Fragment", page)
        // Here the exact type is expected, not a wrapper, because the decoding runs inline in
        // onFirstVisible rather than in a static initialiser.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            Robolectric.buildActivity(PageContainerActivity::class.java).setup()
        }
        // The binding is already set when the throw happens, which shows that inflation runs
        // before onFirstVisible.
        assertTrue((page.binding as ScenesTaskBinding).recyclerView != null)
        // the result page's class decodes an emptied array in its companion's init
        assertInitFails("SceneResultFragment") { SceneResultFragment() }
    }

    // A new app's package name makes the popup look for the package it was installed from (none on the
    // test device); its page, ScenesPreInstallFragment, asks the popup view model for the texts, and that view
    // model's TAG is an inline decoding of an emptied array (ResumeWaitViewModel's companion), which throws
    @Test
    fun newAppPopupLooksForItsInstallPackageAndItsPageReachesThePopupViewModel() {
        val popup = HomeTabProvider()
        assertEquals(false, runBlocking { popup.shouldShow("") })
        // False because the test device records no installer package for this name.
        assertEquals(false, runBlocking { popup.shouldShow("com.new.app") })
        assertEquals("72", popup.menu().title)
        val page = popup.createFragment(AdViewMap { _, _ -> })
        assertTrue(page is ScenesPreInstallFragment)
        SceneFormatter.formatterDefault().put("Contain:Fragment", page)
        assertInitFails("ResumeWaitViewModel") { Robolectric.buildActivity(PageContainerActivity::class.java).setup() }
    }

    // The leftover-APK popup lists the installation packages on the device (none here), writes their
    // count into its text, and opens its page, which reads the popup view model (whose TAG's decoding throws)
    @Test
    fun leftoverApkPopupCountsThePackagesAndOpensItsPage() {
        val popup = TabFragmentFactory()
        assertEquals("116", popup.menu().title)
        assertTrue(runBlocking { popup.shouldShow(null) })
        // Empty because the test device holds no installation packages.
        assertEquals(emptyList<Any>(), popup.getItems())
        // "234" followed by the count written into the text. Zero packages give the prefix "2340".
        assertTrue(popup.menu().description.toString(), popup.menu().description.startsWith("2340"))
        // With nothing found, the popup does not take the page.
        assertEquals(false, popup.isCurrentPage(null))
        val page = popup.createFragment(AdViewMap { _, _ -> })
        assertTrue(page is ScenePreApkFragment)
        SceneFormatter.formatterDefault().put("Contain:Fragment", page)
        assertInitFails("ResumeWaitViewModel") { Robolectric.buildActivity(PageContainerActivity::class.java).setup() }
    }

    // The battery-drain popup's texts; its check reads the monitor's battery state first (where it throws)
    @Test
    fun batteryDrainPopupChecksTheMonitorFirst() {
        val popup = BatteryPopup()
        assertEquals("185", popup.menu().title)
        // The priority is read from the same menu object as the title.
        assertEquals(23, popup.menu().priority)
        assertInitFails("BatteryMonitor") { runBlocking { popup.shouldShow(null) } }
    }

    // The confirm page lays the finger guide over its button; a tap confirms, then resets the popup
    // through the popup view model (whose TAG's decoding throws)
    @Test
    fun confirmPageShowsTheFingerGuideAndATapConfirms() {
        // Records every success flag passed to the page's callback. One true entry proves the
        // callback ran exactly once, before the failure.
        val results = mutableListOf<Boolean>()
        // The cast fails the test at once if this popup's page is not a ConfirmFragment.
        val page = BatteryPopup().createFragment(AdViewMap { _, success -> results.add(success) }) as ConfirmFragment
        SceneFormatter.formatterDefault().put("Contain:Fragment", page)
        Robolectric.buildActivity(PageContainerActivity::class.java).setup()
        // Runs the work that the page posted to the main looper, including placing the finger
        // guide.
        shadowOf(Looper.getMainLooper()).idle()
        val binding = page.binding as TaskLayoutBinding
        // An identity check that the guide view sits directly inside fingerLayout.
        assertTrue(page.fingerHelper is LottieAnimationView && page.fingerHelper!!.parent === binding.fingerLayout)
        // The click first confirms through the callback and only then resets the popup, which is
        // where the throw happens.
        assertInitFails("ResumeWaitViewModel") { binding.fingerButton.performClick() }
        // The callback ran before the reset failed.
        assertEquals(listOf(true), results)
    }

    // The QQ and WeChat cache popups look up their app's junk paths (none here) and write the size
    // found (0) into their texts; under 20 MB they don't take the page
    @Test
    fun cachePopupsWriteTheCacheSizeIntoTheirTexts() {
        val qq = PopupCache()
        assertTrue(runBlocking { qq.shouldShow(null) })
        // Only the ends are fixed. The middle carries the size found, which is zero on the test
        // device.
        assertTrue(qq.menu().description.toString(), qq.menu().description.startsWith("340") && qq.menu().description.endsWith("80"))
        // A zero size is below the threshold, so the popup does not take the page.
        assertEquals(false, qq.isCurrentPage(null))
        val wechat = CacheCleanProvider()
        assertTrue(runBlocking { wechat.shouldShow(null) })
        // "194" followed by the size text, which begins with "0" here.
        assertTrue(wechat.menu().description.toString(), wechat.menu().description.startsWith("1940"))
        assertEquals(false, wechat.isCurrentPage(null))
    }

    // The popup registry keys each popup by its menu position; making it makes every popup, and the
    // time-left popup reads the battery monitor (which throws), so the registry can't be had; the host
    // PopupScenesFragment (which finds its popup there by its params' position) decodes an emptied array in
    // its companion's init, so it throws when made
    @Test
    fun popupRegistryMakesItsPopupsUpToTheTimeLeftPopupAndTheHostThrowsInItsInit() {
        // current() builds the registry, which constructs every popup. stackTraceToString includes
        // every cause, so the frames of the inner failure are searched too.
        val trace = assertThrows(Throwable::class.java) { ContinuationResumeLambda.current() }.stackTraceToString()
        // "<init>" is the JVM's frame name for a constructor. This pins the failure to the
        // time-left popup's construction reaching BatteryMonitor.
        assertTrue(trace, "PowerOutPopup.<init>" in trace && "BatteryMonitor" in trace)
        // Constructing the host alone is enough to reach its companion's initialiser.
        assertInitFails("PopupScenesFragment") { PopupScenesFragment() }
    }
}
