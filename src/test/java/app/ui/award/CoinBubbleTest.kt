package app.ui.award

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.aimandroidfnl.dmkctsbanana.R
import com.mc.cpyr.lib_common.widgets.suspense.SuspenseMoneyView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Job 101, the floating coin bubble: it bobs up and down, shows its countdown, and a tap hands its
 * money and position to the page's listener.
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
    }
}
