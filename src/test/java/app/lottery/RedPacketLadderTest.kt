/*
 * Robolectric tests of the red-packet ladder. saveAndReadBack saves a ladder with one
 * LotteryViewModel and drains the main looper so the save completes. It then reads the stored
 * value into a second, fresh view model through RedPacketResponseConsumer, so what the reader
 * holds came from the server and not from memory. The first test also renders the read ladder in a
 * LotteryView to check its rows and buttons.
 */
package app.lottery

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.base.core.framework.net.api.ApiClient
import com.mc.cpyr.module_lottery.mvvm.view.widgets.LotteryView
import app.weather.model.WeatherQuery
import com.mc.cpyr.module_lottery.R
import lottery.redpacket.viewmodel.LotteryViewModel
import lottery.redpacket.viewmodel.RedPacketResponseConsumer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The wheel's red-packet ladder is saved to the game server and read back; a new day starts it over. */
@RunWith(RobolectricTestRunner::class)
class RedPacketLadderTest {

    private val key = "42" // the key LotteryViewModel.requestPacket saves the ladder under

    private fun saveAndReadBack(ladder: WeatherQuery): LotteryViewModel {
        LotteryViewModel().requestPacket(ladder)
        shadowOf(Looper.getMainLooper()).idle()
        val reader = LotteryViewModel()
        // Fetches the same key requestPacket wrote; the consumer fills reader's currentPacket and
        // countdown from the response.
        ApiClient.service().fetch(key).subscribe(RedPacketResponseConsumer<Any>(reader))
        return reader
    }

    @Test
    fun theLadderComesBackAsSavedAndShowsInItsList() {
        val ladder = LotteryViewModel().defaultPacket()
        // Spins done per rung: 5 of the 5 the first rung needs, 2 of 10 on the second, and 0 of 15
        // on the third.
        ladder.entries[0].column = 5
        ladder.entries[1].column = 2
        val reader = saveAndReadBack(ladder)
        assertEquals(ladder, reader.currentPacket.value)
        // A ladder saved today keeps its countdown of 30 when read back.
        assertEquals(30, reader.countdown.value)

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val wheel = LotteryView(activity)
        activity.setContentView(wheel)
        wheel.setStageItemData(reader.currentPacket.value!!.entries)
        wheel.setLotteryNum(7)
        wheel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        wheel.layout(0, 0, 1080, 1920)
        assertEquals("1437", wheel.findViewById<TextView>(R.id.residue_degree_tv).text.toString()) // hidden label (143) + spins
        val list = wheel.findViewById<RecyclerView>(R.id.lottery_stage_rv)
        val titles = (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(R.id.lottery_small_red_packet_title).text.toString()
        }
        // row, the hidden "of" text (key 19), spins done / spins needed
        assertEquals(listOf("1195/5", "5192/10", "10190/15"), titles)
        val firstButton = list.getChildAt(0).findViewById<TextView>(R.id.lottery_small_red_packet_btn)
        assertEquals(false, firstButton.isEnabled) // a full rung not yet chosen shows as done ("44")
        assertEquals("44", firstButton.text.toString())
    }

    @Test
    fun aLadderFromYesterdayStartsOver() {
        val ladder = LotteryViewModel().defaultPacket()
        ladder.entries[0].column = 4
        // 24 hours earlier is the previous day, so the ladder must come back with every column at
        // 0 even though 4 was saved, while its countdown is 30 as for a fresh one.
        ladder.createdAt = System.currentTimeMillis() - 24L * 60 * 60 * 1000
        val reader = saveAndReadBack(ladder)
        assertEquals(listOf(0, 0, 0), reader.currentPacket.value!!.entries.map { it.column })
        assertEquals(30, reader.countdown.value)
    }
}
