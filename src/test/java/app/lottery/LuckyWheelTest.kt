package app.lottery

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.animation.tween.AnimatorSetTween
import app.animation.tween.ObjectAnimatorAnimation
import app.animation.tween.ObjectAnimatorTween
import app.base.core.framework.net.api.ApiClient
import app.container2.PageContainerActivity
import app.game.core.lottery.ui.model.LotteryInfo
import app.game.core.lottery.ui.viewmodel.LotteryViewModel
import app.wifi.WifiDevice
import com.foundation.base.app.ui.scene.SceneFormatter
import com.airbnb.lottie.LottieTask
import com.google.gson.Gson
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.Executor
import putCall.modules.games.lottery.databinding.GameLotteryFragmentDialBinding

/**
 * The lucky wheel, hosted in the app's page container (its activity opens it by a hidden route). A spin
 * takes one free spin and counts towards the first prize, which is reached at its fifth spin; the wheel's state
 * goes to the game server.
 */
@RunWith(RobolectricTestRunner::class)
class LuckyWheelTest {

    private val lottieExecutor = LottieTask.EXECUTOR

    @After
    fun reset() {
        LottieTask.EXECUTOR = lottieExecutor
        SceneFormatter.formatterDefault().put("Contain:Fragment", null)
    }

    private fun saved(): LotteryInfo =
        Gson().fromJson(ApiClient.service().fetch(LotteryViewModel.CONFIG_KEY).blockingFirst(), LotteryInfo::class.java)

    /** Hosts the wheel with [before] as its stored state and presses its start button. */
    private fun spin(before: LotteryInfo): LotteryFragment {
        WifiDevice.setUp()
        LottieTask.EXECUTOR = Executor { } // the reward dialogs' coin animation is a hidden asset: its load waits
        WifiDevice.connectTo("Home", "00:00:00:00:00:01") // the spin asks for the network first
        ApiClient.service().saveData(LotteryViewModel.CONFIG_KEY, Gson().toJson(before)).blockingFirst()

        val wheel = LotteryFragment()
        SceneFormatter.formatterDefault().put("Contain:Fragment", wheel)
        Robolectric.buildActivity(PageContainerActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        (wheel.getBinding() as GameLotteryFragmentDialBinding).dialLayout.btnStart.performClick()
        return wheel
    }

    @Test
    fun aSpinTakesAFreeSpinAndTheFifthReachesTheFirstPrize() {
        val before = LotteryInfo(freeCount = 26)
        before.prizeItems[0].progress = 4
        // the spin is counted and saved at the click; the dial's stop (a random prize and its dialog) is left to run
        val wheel = spin(before)

        val after = saved()
        assertEquals(25, after.freeCount)
        assertEquals(5, after.prizeItems[0].progress)
        assertTrue(after.prizeItems[0].completed)
        assertEquals(25, wheel.viewModel.remainingCount.value)
    }

    @Test
    fun withNoSpinsLeftTheWheelSaysSo() {
        spin(LotteryInfo(freeCount = 0))
        assertEquals("165", ShadowToast.getTextOfLatestToast())
    }

    /** The wheel's tweens (scale, alpha, rotation), once cancelled, start again. */
    @Test
    fun aCancelledTweenStartsAgain() {
        val page = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val scale = AnimatorSetTween(page) {}
        val alpha = ObjectAnimatorTween(page) {}
        listOf(scale, alpha, ObjectAnimatorAnimation(page) {}).forEach {
            it.cancel()
            it.start(View(page), 100, 0f, 1f)
        }
        assertTrue(scale.animatorSet!!.isStarted)
        assertTrue(alpha.animator!!.isStarted)
    }
}
