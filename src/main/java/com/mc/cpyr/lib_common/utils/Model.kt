/*
 * Four constants naming the app's modes; they carry no values.
 */
package com.mc.cpyr.lib_common.utils

/** The app's modes: the plain tools, or one of the reward games in front. */
enum class Model {
    NORMAL,
    LOTTERY,
    PHRASE,
    SCRATCH
}
