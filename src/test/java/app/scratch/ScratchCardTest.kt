/*
 * Hosts ScratchersFragment in PageContainerActivity by putting the fragment into SceneFormatter's
 * default map under BaseActivity.KEY_FRAGMENT before the activity is created. A test may first
 * seed the day's PageConfig into RemoteStore; it then ends one scratch animation by hand and reads
 * back the record the page saved. Lottie's executor is replaced with one that drops every task, so
 * animation loads never finish. Teardown restores the executor and clears AppProxy's started flag.
 * Inside scratch the order matters: seed, host, wait for the view model's config, then strip the
 * listeners and fire one animation end.
 */
package app.scratch

import android.animation.ValueAnimator
import android.os.Looper
import app.base.BaseActivity
import app.base.core.di.component.holder.AppComponentHolder
import app.container2.PageContainerActivity
import app.debug.cache.AppProxy
import app.core.data.remote.RemoteStore
import app.ui.award.AwardViewModel
import app.model.config.PageConfig
import app.text.StringHelper
import lib.strings.StringDecoder
import app.wifi.WifiDevice
import com.airbnb.lottie.LottieTask
import com.foundation.base.app.ui.scene.SceneFormatter
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.module_scratchers.view.fragment.ScratchersFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.Executor

/**
 * The scratch card page, hosted in PageContainerActivity; one scratch's animation ends and the card takes it.
 */
@RunWith(RobolectricTestRunner::class)
class ScratchCardTest {

    /**
     * Captured when the instance is built, before device() swaps the executor, so teardown can put
     * the original back.
     */
    private val lottieExecutor = LottieTask.EXECUTOR

    @Before
    fun device() {
        WifiDevice.setUp()
        LottieTask.EXECUTOR = Executor { } // the page's and dialogs' animations are hidden assets: their loads wait
    }

    @After
    fun notStarted() {
        AppProxy.setStarted(false)
        LottieTask.EXECUTOR = lottieExecutor
    }

    // the view model reads the record under one hidden key, the page saves it under another
    private val READ_KEY = StringHelper.decode(byteArrayOf(), 69)
    private val SAVE_KEY = StringDecoder.decode(byteArrayOf(), 44)

    /**
     * A getter, so the Gson instance is fetched from the component each time it is read rather
     * than once at construction.
     */
    private val gson get() = AppComponentHolder.baseAppComponent.gson()

    /**
     * The scratch has been handled once the view model's ready value reads false. Waiting for that
     * lets the tests read the saved record without a race.
     */
    private fun scratchOnce(stored: PageConfig?): ScratchersFragment =
        scratch(stored).also { fragment -> WifiDevice.waitUntil { fragment.viewModel.ready.value == false } }

    /** Hosts the card with [stored] as the day's record and ends one scratch's animation. */
    private fun scratch(stored: PageConfig?): ScratchersFragment {
        // With null nothing is seeded, and the view model reads whatever record the store already
        // holds under READ_KEY.
        stored?.let { RemoteStore.instance().save(READ_KEY, gson.toJson(it)) }
        val fragment = ScratchersFragment()
        host(fragment).create().start().resume()
        // requireConfig throws until the view model has its config. runCatching turns that into a
        // success flag that waitUntil can poll.
        WifiDevice.waitUntil { runCatching { AwardViewModel.requireConfig(fragment.viewModel) }.isSuccess }
        // Lottie 6.1's cancelAnimation() (the listener's last step) ends the animation again, which would call
        // the listener again without end: the test calls it once, as the scratch animation's end does.
        fragment.binding.awardPan.scratchLottie.removeAllAnimatorListeners()
        fragment.scratchAnimListener.onAnimationEnd(ValueAnimator())
        // Runs the main-thread work that the listener's end handling posted, such as saving the
        // record and showing dialogs.
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    private fun host(fragment: ScratchersFragment) = Robolectric.buildActivity(PageContainerActivity::class.java).also {
        SceneFormatter.formatterDefault().put(BaseActivity.KEY_FRAGMENT, fragment)
    }

    /**
     * blockingGet waits for the store's answer, and the !! fails the test if nothing was saved
     * under SAVE_KEY.
     */
    private fun saved(): PageConfig = gson.fromJson(
        RemoteStore.instance().fetch(SAVE_KEY).blockingGet()!!.value, PageConfig::class.java
    )

    @Test
    fun aScratchUsesOneOfTheDaysScratchesAndShowsItsAward() {
        val fragment = scratchOnce(null)
        // With no stored record the day starts at 50, and one scratch leaves 50 - 1 = 49.
        assertEquals(49, saved().pageCount)
        assertEquals("16049", fragment.viewModel.message.value)
        // the first scratch's award is a small one: its count, reward or bonus dialog shows
        val manager = fragment.parentFragmentManager
        assertTrue(listOf("239", "225", "97").any { manager.findFragmentByTag(it) != null })
    }

    @Test
    fun theDaysRecordCountsDownAndARecordOfAnotherDayStartsANewDay() {
        scratchOnce(PageConfig(5, true))
        // A seeded record of 5 on the same day counts down to 5 - 1 = 4.
        assertEquals(4, saved().pageCount)
        // read back on another day, the record starts the day's 50 afresh
        scratchOnce(PageConfig(5, true).apply { timeMillis -= 2 * 24 * 3600 * 1000L })
        assertEquals(49, saved().pageCount)
    }

    @Test
    fun withNoScratchesLeftTheCardSaysSo() {
        scratch(PageConfig(0, true))
        // With a count of 0 the scratch ends in a toast, which is what this test checks.
        assertEquals("171", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun layingOutThePageShowsItsScratchPanel() {
        // visible() attaches the activity's window, and isShown below needs the view attached with
        // every ancestor visible.
        val page = host(ScratchersFragment()).create().start().resume().visible()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless exactly one ScratchersFragment was added, which also checks that
        // the page hosted the fragment put into the formatter.
        val fragment = page.get().supportFragmentManager.fragments.filterIsInstance<ScratchersFragment>().single()
        assertTrue(fragment.binding.awardPan.scratchLottie.isShown)
    }

    @Test
    fun aBigGoldAwardPaysAfterItsVideoAndItsCountedOutDialogOpensTheWonPacket() {
        AppProxy.setStarted(true) // the reward video answers at once: rewarded, closed
        val fragment = ScratchersFragment()
        host(fragment).create().start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        // Setting awardType directly drives the page's observer without a scratch animation.
        fragment.viewModel.awardType.value = GameAwardType.GOLD
        shadowOf(Looper.getMainLooper()).idle()
        val manager = fragment.parentFragmentManager
        assertTrue(manager.findFragmentByTag("239") != null) // the gold award's count dialog
        // counted out, the won red packet opens ("199"); it stops at its span (LotteryRedPacketSucFragment.onActivityCreated)
        assertThrows(IndexOutOfBoundsException::class.java) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)) }
        // The fragment manager shows the red packet page even though the looper stopped on the
        // exception.
        assertTrue(manager.findFragmentByTag("199") != null)
    }
}
