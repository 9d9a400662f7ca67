/*
 * Builds a new picker of the GameAwardType values REDPACKET, GIFTBAG and GOLD, weighted 20, 40 and
 * 40, totalling 100; AwardPools invokes it lazily for gameAwardPool.
 */
package ooooOO0.o000oo0o.o0oooo.o0OO0ooO.awards

import app.debug.cache.WeightedPicker
import com.mc.cpyr.lib_common.dialog.GameAwardType

/**
 * 构建游戏奖励类型的权重池
 */
object GameAwardSupplier : () -> WeightedPicker<GameAwardType> {
    override operator fun invoke(): WeightedPicker<GameAwardType> {
        val picker = WeightedPicker<GameAwardType>()
        picker.add(WeightedPicker.WeightedItem(GameAwardType.REDPACKET), 20)
        picker.add(WeightedPicker.WeightedItem(GameAwardType.GIFTBAG), 40)
        picker.add(WeightedPicker.WeightedItem(GameAwardType.GOLD), 40)
        return picker
    }
}
