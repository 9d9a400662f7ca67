/*
 * Four constants with no data; their ordinals follow the listed order.
 */
package com.mc.cpyr.lib_common.utils.anim

/** Kinds of the games' animations, in the order the pages pick them by. */
enum class AnimType {
    ROTATION,
    VALUE,
    SCALE,
    ALPHA
}
