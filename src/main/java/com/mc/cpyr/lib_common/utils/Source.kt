/*
 * desp is simply the constant's name, so it reads SUSPENSE.
 */
package com.mc.cpyr.lib_common.utils

/** Where a reward came from; the code names only the floating bubble. */
enum class Source {
    SUSPENSE;

    /** The source as the log shows it. */
    val desp: String
        get() = name
}
