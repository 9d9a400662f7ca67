/*
 * Three constants, none of them carrying any data.
 */
package com.mc.cpyr.lib_common.dialog

/** What a game hands out as its award. */
enum class GameAwardType {
    GOLD,
    REDPACKET,
    GIFTBAG
}
