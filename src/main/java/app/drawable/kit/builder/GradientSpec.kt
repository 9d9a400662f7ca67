/*
 * A plain mutable holder whose defaults are a rectangle, a fully transparent colour and square
 * corners.
 */
package app.drawable.kit.builder

import android.graphics.drawable.GradientDrawable

/** The shape, fill colour and corner radius of a gradient drawable to build. */
class GradientSpec {
    var shape: Int = GradientDrawable.RECTANGLE
    var solidColor: Int = 0
    var cornerRadius: Float = 0F
}
