/*
 * Each constant's unit equals its position, from 0 to 3 decimals.
 */
package com.mc.cpyr.lib_common.game.bank

/** How many decimals the game bank's value shows, in order; [unit] is the config's number for it. */
enum class Decimal(val unit: Int) {
    ZERO_DECIMAL(0),
    ONE_DECIMAL(1),
    TWO_DECIMAL(2),
    THREE_DECIMAL(3)
}
