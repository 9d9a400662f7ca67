/*
 * Builds the wallet header's widgets in plain AppCompatActivity windows. It checks that the
 * toolbar's back button reaches its listener, that the my-gold view adds won gold to
 * DialogComponentProvider's wallet and counts its text up to the new total, and that a
 * MarqueeStartTask posted to the marquee starts it flipping on its first message.
 */
package app.ui.award

import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.marquee.anim.MarqueeStartTask
import com.aimandroidfnl.dmkctsbanana.R
import app.reward.impl.DialogComponentProvider
import app.reward.impl.FloatFormatter
import com.mc.cpyr.lib_common.widgets.MySelfGoldView
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The wallet header: the game toolbar (inflated through the lib_common binder mapper) hands its
 * back button to the page's listener, the my-gold view banks won gold in the wallet and counts up to it,
 * and the wallet's marquee starts on its first message.
 */
@RunWith(RobolectricTestRunner::class)
class WalletHeaderTest {

    @Test
    fun theToolbarBacksOutAndTheGoldViewBanksTheWonGold() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val toolbar = CommonHeaderToolbar(activity)
        val gold = MySelfGoldView(activity)
        activity.setContentView(LinearLayout(activity).apply {
            addView(toolbar)
            addView(gold)
        })
        // Counts calls to onBackClick, so the test can check that one click gives exactly one
        // call.
        var backs = 0
        toolbar.setToolbarListener(object : CommonHeaderToolbar.ToolbarListener {
            override fun onBackClick() {
                backs++
            }

            // Left empty because only the back button is clicked in this test.
            override fun onWalletClick() {}
        })

        toolbar.binding.backButton.performClick()
        assertEquals(1, backs)

        // The wallet keeps gold from earlier work, so the check is relative to the amount held
        // before the win.
        val before = DialogComponentProvider.instance.getGold()
        gold.setGoldNum(2.5f)
        // Two seconds of looper time let the count-up animation reach the new total before the
        // text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Float sums are compared with a tolerance of 0.001 rather than exactly.
        assertEquals(before + 2.5f, DialogComponentProvider.instance.getGold(), 0.001f)
        assertEquals(FloatFormatter.getInstance().format(before + 2.5f), gold.myselfGold.text.toString())
    }

    @Test
    fun theMarqueeStartsOnItsFirstMessage() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val marquee = MarqueeView<Any?>(activity)
        activity.setContentView(marquee)
        marquee.messages = listOf("first", "second")

        // post queues the task on the marquee's main looper, and the idle call after it runs the
        // task.
        marquee.post(MarqueeStartTask(marquee, R.anim.libcommon_anim_bottom_in, R.anim.libcommon_anim_top_out))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("first", (marquee.currentView as TextView).text.toString())
        // An index of 0 together with the first message's text shows that the marquee started at
        // the head of the list.
        assertEquals(0, marquee.currentIndex)
        assertTrue(marquee.isFlipping)
    }
}
