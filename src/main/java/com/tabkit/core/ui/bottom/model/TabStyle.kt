/*
 * Shared mutable settings read on each BottomTabIndicatorBinder.select call, so a change takes
 * effect from the next call.
 */
package com.tabkit.core.ui.bottom.model

import androidx.annotation.ColorRes

/** How the bottom tab bar marks the selected tab: the height (px) and colour of the line under it. */
object TabStyle {

    @JvmStatic
    var tabHeight: Float = 6f

    @ColorRes
    @JvmStatic
    var tabSelectBottomColor: Int = 0
}
