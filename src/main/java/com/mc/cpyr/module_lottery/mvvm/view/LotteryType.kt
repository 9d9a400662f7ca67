/*
 * The weights sum to 100, so each one reads as a percentage.
 */
package com.mc.cpyr.module_lottery.mvvm.view

/** What a spin of the wheel lands on, with its weight in the draw (the prize pool's weights in LotteryFragment: 60, 15, 25). */
enum class LotteryType(val weight: Int) {
    GOLD(60),
    RED_PACKET(15),
    GIFT_BAG(25)
}
