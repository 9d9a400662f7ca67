/*
 * Shared, mutable text defaults for the bottom bar: the font size and the text color resource.
 */
package app.kit.bottombar

import app.kit.R

object KitTextStyle {
    var fontSize: Float = 14.0f
    var bottomTextRes: Int = R.color.kits_bottom_text
}
