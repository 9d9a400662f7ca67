package app.ui.award

import android.os.Looper
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.reward.impl.DialogComponentProvider
import app.reward.impl.FloatFormatter
import com.mc.cpyr.lib_common.widgets.MySelfGoldView
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Job 102, the wallet header: the game toolbar (inflated through the lib_common binder mapper) hands its
 * back button to the page's listener, and the my-gold view banks won gold in the wallet and counts up to it.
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
        var backs = 0
        toolbar.setToolbarListener(object : CommonHeaderToolbar.ToolbarListener {
            override fun onBackClick() {
                backs++
            }

            override fun onWalletClick() {}
        })

        toolbar.binding.backButton.performClick()
        assertEquals(1, backs)

        val before = DialogComponentProvider.instance.getGold()
        gold.setGoldNum(2.5f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(before + 2.5f, DialogComponentProvider.instance.getGold(), 0.001f)
        assertEquals(FloatFormatter.getInstance().format(before + 2.5f), gold.myselfGold.text.toString())
    }
}
