package app.phrase

import android.animation.Animator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.animation.transition.GoldCoinAnimator
import app.animation.transition.TransitionHelper
import app.base.BaseActivity
import app.container2.PageContainerActivity
import app.libcommon.lottery.redpacket.ui.AwardSuccessDialog
import app.libcommon.lottery.redpacket.ui.PhraseWrongTipsDialog
import app.phrase.model.impl.KeyValuePhraseStore
import app.scratch.model.CacheEntry
import app.timing.model.NamedOption
import app.timing.model.ScheduleEntry
import app.timing.model.TaggedEntry
import app.ui.base.BaseViewModel
import app.wifi.WifiDevice
import com.foundation.base.app.ui.scene.SceneFormatter
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieTask
import com.alibaba.android.arouter.exception.HandlerException
import common.module.res.phrase.R
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.util.concurrent.Executor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import phrase.repository.EnvelopeVisibilityObserver
import phrase.repository.ViewModelHolder

/**
 * The idiom game. Its page sets its status bar and then asks ARouter for the game fragment by a hidden
 * path ("60"), which ARouter refuses here. A question is built from the phrase table of the game's Room database,
 * whose creation SQL is hidden ("102", PhraseDatabase_Impl.createAllTables): loading stops there. Room's executor
 * is held so nothing of it runs on a thread where the app's crash handler would end the JVM.
 * The game page (PhraseFragment) is hosted in PageContainerActivity; its question is given by hand.
 */
@RunWith(RobolectricTestRunner::class)
class PhraseGameTest {

    private val lottieExecutor = LottieTask.EXECUTOR

    @After
    fun tearDown() {
        ArchTaskExecutor.getInstance().setDelegate(null)
        LottieTask.EXECUTOR = lottieExecutor
    }

    @Test
    fun pageStopsAtItsRouteAndAQuestionAtTheSchema() {
        val page = Robolectric.buildActivity(PhraseActivity::class.java)
        assertThrows(HandlerException::class.java) { page.setup() }
        val activity = page.get()
        assertEquals(ContextCompat.getColor(activity, R.color.PhraseStatusBar), activity.window.statusBarColor)

        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) {}
            override fun postToMainThread(runnable: Runnable) {}
            override fun isMainThread() = Looper.myLooper() == Looper.getMainLooper()
        })
        // the game loads its question off the main thread (Room refuses the main thread)
        var error: Throwable? = null
        Thread { error = runCatching { runBlocking { EnvelopeVisibilityObserver(ViewModelHolder()).invoke() } }.exceptionOrNull() }
            .apply { start(); join() }
        val messages = generateSequence(error) { it.cause }.map { it.message.orEmpty() }.toList()
        assertTrue(messages.toString(), messages.any { it.contains("102") })
    }

    @Test
    fun aChoiceIsCountedAndAWrongOneShowsTheTips() {
        WifiDevice.setUp()
        LottieTask.EXECUTOR = Executor { } // the hint's and the award's animations are hidden assets: their loads wait
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) {}
            override fun postToMainThread(runnable: Runnable) { Handler(Looper.getMainLooper()).post(runnable) }
            override fun isMainThread() = Looper.myLooper() == Looper.getMainLooper()
        })
        val fragment = PhraseFragment()
        SceneFormatter.formatterDefault().put(BaseActivity.KEY_FRAGMENT, fragment)
        val activity = Robolectric.buildActivity(PageContainerActivity::class.java).setup().get()
        val viewModel = fragment.viewModel
        idleUntil { viewModel.errorData.value != null } // the question's load stops at the schema SQL
        // a question as EnvelopeVisibilityObserver builds it: the grid's open cell is "A"
        val phrase = CacheEntry(1, "ABCD", "A", "B", "C", "D", null)
        viewModel.phraseData.value = ScheduleEntry(0, 0, phrase, phrase, "A",
            List(16) { TaggedEntry(if (it == 0) "A" else null, active = it == 0) },
            listOf(NamedOption(label = "B"), NamedOption(label = "A")))
        idleUntil { fragment.binding.answerList.findViewHolderForAdapterPosition(1) != null }
        val answers = fragment.binding.answerList

        answers.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // wrong
        idleUntil { activity.supportFragmentManager.findFragmentByTag("137") is PhraseWrongTipsDialog }
        assertEquals(listOf(1, 0, 1, 0), stored())
        assertTrue(fragment.binding.tvRemaining.text.contains("49"))

        Thread.sleep(600) // the answers take one click in 500 ms
        answers.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // right
        idleUntil { activity.supportFragmentManager.findFragmentByTag("235") is AwardSuccessDialog }
        assertEquals(listOf(2, 1, 2, 1), stored())
    }

    /** The coins fly one after another; the listener hears the last one land, and the coins are gone. */
    @Test
    fun theCoinListenerHearsTheLastCoinLand() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity).also { activity.setContentView(it) }
        val from = View(activity).also { container.addView(it, 10, 10) }
        val to = View(activity).also { container.addView(it, 10, 10) }
        val ends = ArrayList<Animator>()
        GoldCoinAnimator.playFlyAnimation(container, from, to, 3, object : TransitionHelper.TransitionListener {
            override fun update(animatedValue: Float) {}
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) { ends.add(animator) }
        })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(1, ends.size)
        assertEquals(2, container.childCount)
    }

    /** The day's answers and right answers, the record's answers and right answers. */
    private fun stored() = KeyValuePhraseStore().let { listOf(it.getFirstState().count, it.getFirstState().burst,
        it.getSecondState().major, it.getSecondState().minor) }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }

    /** A block that fails hands its error to the caller's handler. */
    @Test
    fun aFailedBlockReachesItsErrorHandler() {
        var error: Exception? = null
        BaseViewModel().launch(onError = { error = it }) { throw IllegalStateException("offline") }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("offline", error?.message)
    }
}
