package app.ui.award

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.aimandroidfnl.dmkctsbanana.R
import app.settings.ConfigStore
import com.mc.cpyr.lib_common.widgets.suspense.SuspenseMoneyView
import com.vellafen.module.wifi.widget.FloatGoldView
import com.vellafen.module.wifi.widget.FloatLotteryView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The floating coin bubble: it bobs up and down while it is on the window, shows its countdown, and a tap hands its
 * money and position to the page's listener. The Wi-Fi page's floating coin joins the coins' config and counts down;
 * its floating wheel spins.
 */
@RunWith(RobolectricTestRunner::class)
class CoinBubbleTest {

    @Test
    fun theBubbleBobsShowsItsCountdownAndReportsATap() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val bubble = SuspenseMoneyView(activity)
        activity.setContentView(bubble)
        bubble.positionTag = "top_left"
        val taps = mutableListOf<List<String>>()
        bubble.listener = object : SuspenseMoneyView.OnSuspenseClickListener {
            override fun onSuspenseClick(view: View?, money: String, positionTag: String, withAnim: Boolean) {
                taps.add(listOf(money, positionTag))
            }
        }

        assertTrue(bubble.translationYAnim!!.isStarted)
        bubble.setCountDownGroup(5)
        val countdown = bubble.findViewById<AppCompatTextView>(R.id.viewMoneyCountDownTv).text.toString()
        assertTrue(countdown, countdown.endsWith("5"))

        bubble.performClick()
        // the click listener passes the position tag before the money
        assertEquals(listOf(listOf(bubble.positionTag, bubble.money)), taps)

        // off the window the bobbing pauses, back on it goes on
        activity.setContentView(View(activity))
        assertTrue(bubble.translationYAnim!!.isPaused)
        activity.setContentView(bubble)
        assertFalse(bubble.translationYAnim!!.isPaused)
    }

    @Test
    fun theWifiFloatingCoinJoinsTheCoinConfigAndTheFloatingWheelSpins() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val gold = FloatGoldView(activity)
        val wheel = FloatLotteryView(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(gold); addView(wheel) })
        // never taken, the coin's entry (slot 0, 2 coins) joins the config and its countdown shows the ready text (key 251)
        assertEquals(2, ConfigStore.factory.value.getConfig().primaryItems.single { it.type == 0 }.count)
        assertEquals("251", gold.findViewById<TextView>(R.id.countdown_view).text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(-90f, wheel.binding.imageLottery.rotation) // the spin's pose (animations run at once here)
    }
}
