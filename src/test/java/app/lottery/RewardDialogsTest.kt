/*
 * Shows the lottery red packet fragment and four reward dialogs on a bare AppCompatActivity under
 * Robolectric, and checks what each displays and which result code its controls send back. Each
 * test shows a dialog through the page's supportFragmentManager and idles the main looper so the
 * transaction and binding run. It then reads the binding, clicks a control and idles again before
 * asserting the result or that the dialog has left. setUp must run before anything shows, and
 * tearDown restores the two pieces of static state it or the tests change: Lottie's executor and
 * the wallet cap.
 */
package app.lottery

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.libcommon.core.ui.databinding.AwardDialogBinding
import app.libcommon.core.ui.databinding.LotteryRedPacketBinding
import app.libcommon.core.ui.databinding.MoneyTaskBinding
import app.libcommon.core.ui.databinding.RedPacketBinding
import app.libcommon.core.ui.databinding.WithdrawCashBinding
import app.libcommon.lottery.redpacket.ui.LotteryRedPacketFragment
import app.libcommon.lottery.redpacket.ui.NetworkErrorSnackbar
import app.wifi.WifiDevice
import com.airbnb.lottie.LottieTask
import com.mc.cpyr.lib_common.dialog.vest.AwardDialog
import com.mc.cpyr.lib_common.dialog.vest.MoneyTaskDialog
import com.mc.cpyr.lib_common.dialog.vest.RedPacketDialog
import com.mc.cpyr.lib_common.dialog.vest.WithdrawCashDialog
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.Executor

/** The wheel's red packet and the reward dialogs, shown on a page as the app shows them. */
@RunWith(RobolectricTestRunner::class)
class RewardDialogsTest {

    /**
     * Saved before setUp swaps it, because LottieTask.EXECUTOR is static; tearDown puts it back so
     * later tests do not inherit the executor that drops every task.
     */
    private val lottieExecutor = LottieTask.EXECUTOR
    private lateinit var page: AppCompatActivity

    @Before
    fun setUp() {
        WifiDevice.setUp()
        LottieTask.EXECUTOR = Executor { } // the coin animation's asset is hidden: its load is left waiting
        // setup() takes the activity through create, start and resume, so its fragment manager
        // accepts the dialogs' show calls.
        page = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        LottieTask.EXECUTOR = lottieExecutor
        // The "wallet" MMKV store outlives a single test; raising "limit" back to Float.MAX_VALUE
        // undoes the 0f written by the money-task test, which would otherwise keep every later
        // reward dialog from showing.
        MMKV.mmkvWithID("wallet").encode("limit", Float.MAX_VALUE)
    }

    /**
     * Runs everything already queued on the main looper without moving its clock; show() commits
     * its transaction asynchronously, so bindings exist only after this.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theRedPacketShowsItsCountdownAndItsActionAnswersMinusOne() {
        // Stays null unless the callback fires, so the check against -1 also proves the callback
        // ran.
        var result: Int? = null
        NetworkErrorSnackbar(page).showRetrySnackbar(
            LotteryRedPacketFragment.newInstance(5), page.supportFragmentManager, "packet") { result = it }
        idle()
        val packet = page.supportFragmentManager.findFragmentByTag("packet") as LotteryRedPacketFragment
        val binding = packet.binding as LotteryRedPacketBinding
        assertTrue(binding.tipText.text.toString().contains("1905")) // hidden label (190) + 5 seconds
        binding.actionView.performClick()
        idle()
        assertEquals(-1, result)
        // The action click must also remove the fragment, so looking it up by its "packet" tag
        // after idling gives null.
        assertNull(page.supportFragmentManager.findFragmentByTag("packet"))
    }

    @Test
    fun theRedPacketDialogCountsUpItsAmountAndEitherCloseAnswersMinusTwo() {
        // The same scenario runs once for closeView and once for dismissView, each with a fresh
        // dialog and result, so both controls must answer -2.
        for (close in listOf<(RedPacketBinding) -> View>({ it.closeView }, { it.dismissView })) {
            val dialog = RedPacketDialog.newInstance(3f)
            var result: Int? = null
            dialog.showForResult(page.supportFragmentManager, "red").subscribe { result = it }
            idle()
            // Moves the looper's clock 1.1 s forward so the amount has finished counting up to 3f
            // before it is read; right after idle() it could still hold a lower value.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
            assertEquals("3.00\u5143", dialog.binding.amountText.text.toString()) // the amount, counted up, and "yuan"
            close(dialog.binding).performClick()
            idle()
            assertEquals(-2, result)
            assertFalse(dialog.isAdded)
        }
    }

    @Test
    fun theAwardDialogShowsTheAwardAndItsCloseAnswersMinusThree() {
        // The arguments are set directly under the keys AwardDialog reads: the float 2f reappears
        // as "2.0" at the end of stageLabel, and the int 1 goes in under "235".
        val dialog = AwardDialog().apply { arguments = Bundle().apply { putFloat("72", 2f); putInt("235", 1) } }
        var result: Int? = null
        dialog.showForResult(page.supportFragmentManager, "award").subscribe { result = it }
        idle()
        val binding = dialog.binding as AwardDialogBinding
        // With these arguments stageLabel must be visible, not hidden or gone.
        assertEquals(View.VISIBLE, binding.stageLabel.visibility)
        assertEquals("2162.0", binding.stageLabel.text.toString()) // hidden label (216) + the award
        binding.closeView.performClick()
        idle()
        assertEquals(-3, result)
    }

    @Test
    fun theWithdrawDialogShowsTheBalanceAgainstTheLimit() {
        // Gives a balance of 3f under "226" and a limit of 10f under "101"; since 3 is below 10,
        // the button takes the below-the-limit label, and the limit appears as "10" inside
        // tvAmount.
        val dialog = WithdrawCashDialog().apply { arguments = Bundle().apply { putFloat("226", 3f); putFloat("101", 10f) } }
        dialog.show(page.supportFragmentManager, "withdraw")
        idle()
        val binding = dialog.binding as WithdrawCashBinding
        assertEquals("410239", binding.tvAmount.text.toString()) // hidden texts (4, 239) around the limit
        assertEquals("200", binding.btnWithdraw.text.toString()) // the below-the-limit label (key 200)
        // The progress view holds the balance (3f), not the limit.
        assertEquals(3f, binding.withdrawProgress.mMoney)
        binding.ivClose.performClick()
        idle()
        assertFalse(dialog.isAdded)
    }

    @Test
    fun theVideoForMoneyDialogShowsItsProgressUnlessTheBudgetIsSpent() {
        // Both dialogs share these arguments, so the second differs from the first only in the
        // wallet cap.
        val args = Bundle().apply { putFloat("129", 2.5f); putFloat("165", 10f) }
        val dialog = MoneyTaskDialog().apply { arguments = args }
        dialog.show(page.supportFragmentManager, "money")
        idle()
        val binding = dialog.binding as MoneyTaskBinding
        // cashProgress.mMoney carries the 2.5f given under key "129".
        assertEquals(2.5f, binding.cashProgress.mMoney)
        assertEquals("184", binding.moneyText.text.toString()) // the hidden money format (key 184)
        binding.dismissView.performClick()
        idle()
        assertFalse(dialog.isAdded)

        // the reward dialogs show only while the wallet is under its cap
        MMKV.mmkvWithID("wallet").encode("limit", 0f)
        val again = MoneyTaskDialog().apply { arguments = args }
        again.show(page.supportFragmentManager, "money2")
        idle()
        // With the cap at 0f, show() leaves the dialog unattached, so isAdded is false even after
        // idling.
        assertFalse(again.isAdded)
    }
}
