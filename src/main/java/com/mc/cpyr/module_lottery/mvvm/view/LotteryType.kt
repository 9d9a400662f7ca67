package com.mc.cpyr.module_lottery.mvvm.view

/** What a spin of the wheel lands on, with its weight in the draw (the first commit gives no weights: chosen here). */
enum class LotteryType(val weight: Int) {
    GOLD(60),
    RED_PACKET(15),
    GIFT_BAG(25)
}
