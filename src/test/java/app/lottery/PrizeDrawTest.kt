package app.lottery

import app.debug.cache.WeightedPicker
import com.mc.cpyr.module_lottery.mvvm.view.LotteryType
import org.junit.Assert.assertEquals
import org.junit.Test

/** The wheel's prize pool (as LotteryView fills it) lands on each prize as often as its weight says. */
class PrizeDrawTest {

    @Test
    fun eachPrizeComesUpByItsWeight() {
        val pool = WeightedPicker<IntRange>()
        pool.add(WeightedPicker.WeightedItem(IntRange(20, 50)), LotteryType.GOLD.weight)
        pool.add(WeightedPicker.WeightedItem(IntRange(60, 70)), LotteryType.RED_PACKET.weight)
        pool.add(WeightedPicker.WeightedItem(IntRange(150, 200)), LotteryType.GIFT_BAG.weight)
        val draws = 20_000
        val counts = (1..draws).map { pool.draw().weight }.groupingBy { it }.eachCount()
        assertEquals(0.60, counts.getValue(60) / draws.toDouble(), 0.02)
        assertEquals(0.15, counts.getValue(15) / draws.toDouble(), 0.02)
        assertEquals(0.25, counts.getValue(25) / draws.toDouble(), 0.02)
        // a drawn prize's value lies in its range
        repeat(100) { assert(pool.random(true).random() in 20..200) }
    }
}
