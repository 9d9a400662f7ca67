/*
 * Builds a view background from up to seven sets of shape attributes, one per view state. For each
 * state, buildDrawable turns corner, fill, gradient and stroke values into a GradientDrawable, or
 * returns null when every value is zero, and bumps a shared StateHolder counter. applyBackground
 * then reads that counter. With nothing built it leaves the background alone, and with only the
 * normal shape it sets that shape directly. Otherwise it wraps the shapes in a StateListDrawable,
 * using the normal shape or the existing background as the fallback.
 */
package app.ui.drawable

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import common.util.ext.screen.dp2px

/**
 * 背景构建工具
 */
fun buildDrawable(
    view: View,
    shapeHolder: StateHolder,
    gdCornerRadius: Float,
    gdCornerRadiusTopLeft: Float,
    gdCornerRadiusBottomLeft: Float,
    gdCornerRadiusBottomRight: Float,
    gdCornerRadiusTopRight: Float,
    gdSolidColor: Int,
    gdStrokeColor: Int,
    gdStrokeWidth: Float,
    gdStrokeDashWidth: Float,
    gdStrokeDashGap: Float,
    gdGradientAngle: Int,
    gdGradientType: Int,
    gdGradientStartColor: Int,
    gdGradientCenterColor: Int,
    gdGradientEndColor: Int,
    gdGradientCenterX: Float,
    gdGradientCenterY: Float,
    gdGradientRadius: Float

): Drawable? {
    // A state counts as empty only when all five corner values, all stroke values and all fill and
    // gradient values are zero; these three flags feed the single null check below.
    val isCornerZero = isZeroFunction(gdCornerRadius)
            && isZeroFunction(gdCornerRadiusTopLeft)
            && isZeroFunction(gdCornerRadiusBottomLeft)
            && isZeroFunction(gdCornerRadiusBottomRight)
            && isZeroFunction(gdCornerRadiusTopRight)
    val isStrokeZero = isZeroColorFunction(gdStrokeColor)
            && isZeroFunction(gdStrokeWidth)
            && isZeroFunction(gdStrokeDashWidth)
            && isZeroFunction(gdStrokeDashGap)
    // Angle and type go through the color helper only because both are Ints. An angle or type of 0
    // therefore counts as unset, even though 0 selects TOP_BOTTOM and the linear gradient type.
    val isSolidZero = isZeroColorFunction(gdSolidColor)
            && isZeroColorFunction(gdGradientAngle)
            && isZeroColorFunction(gdGradientType)
            && isZeroColorFunction(gdGradientStartColor)
            && isZeroColorFunction(gdGradientCenterColor)
            && isZeroColorFunction(gdGradientEndColor)
            && isZeroFunction(gdGradientCenterX)
            && isZeroFunction(gdGradientCenterY)
            && isZeroFunction(gdGradientRadius)
    // Returning before the counter bump keeps shapeHolder.count equal to the number of states that
    // produced a shape. A state with only a stroke width and no color still gets a drawable.
    if (isCornerZero && isStrokeZero && isSolidZero) return null
    val shape = GradientDrawable()
    // corners radius
    val radius = gdCornerRadius
    // A nonzero overall radius overrides every per-corner value, so radius 6 with top-left 12
    // rounds all four corners by 6. The four corner values apply only when the overall radius is
    // exactly 0.
    if (radius == 0f) {
        // cornerRadii takes an x,y pair per corner in the order top-left, top-right, bottom-right,
        // bottom-left, so each value is repeated to make circular corners. Top-left 4 with the
        // others at 0 rounds just the top-left corner.
        shape.cornerRadii = floatArrayOf(
            view.dpToPx(gdCornerRadiusTopLeft), view.dpToPx(gdCornerRadiusTopLeft),
            view.dpToPx(gdCornerRadiusTopRight), view.dpToPx(gdCornerRadiusTopRight),
            view.dpToPx(gdCornerRadiusBottomRight), view.dpToPx(gdCornerRadiusBottomRight),
            view.dpToPx(gdCornerRadiusBottomLeft), view.dpToPx(gdCornerRadiusBottomLeft)
        )
    } else {
        shape.cornerRadii = floatArrayOf(
            view.dpToPx(radius), view.dpToPx(radius),
            view.dpToPx(radius), view.dpToPx(radius),
            view.dpToPx(radius), view.dpToPx(radius),
            view.dpToPx(radius), view.dpToPx(radius)
        )
    }
    // solid
    if (gdSolidColor != 0) {
        // A nonzero solid color wins, and every gradient value is then ignored.
        shape.setColor(gdSolidColor)
    } else {
        // The gradient is used only if at least one of its three colors is set. An unset color
        // stays 0 in the array, which is fully transparent, so start red, center 0 and end blue
        // fades through transparent in the middle.
        if (gdGradientStartColor != 0 || gdGradientCenterColor != 0 || gdGradientEndColor != 0) {
            shape.colors = intArrayOf(
                gdGradientStartColor,
                gdGradientCenterColor,
                gdGradientEndColor
            )
            // The type is passed unchanged as a GradientDrawable type constant (linear, radial or
            // sweep).
            shape.gradientType = gdGradientType
            // The angle is an index from 0 to 7, not degrees, and each index picks one of eight
            // directions. Any other value, such as 90, falls back to TOP_BOTTOM, the same as index
            // 0.
            shape.orientation = when (gdGradientAngle) {
                0 -> GradientDrawable.Orientation.TOP_BOTTOM
                1 -> GradientDrawable.Orientation.TR_BL
                2 -> GradientDrawable.Orientation.RIGHT_LEFT
                3 -> GradientDrawable.Orientation.BR_TL
                4 -> GradientDrawable.Orientation.BOTTOM_TOP
                5 -> GradientDrawable.Orientation.BL_TR
                6 -> GradientDrawable.Orientation.LEFT_RIGHT
                7 -> GradientDrawable.Orientation.TL_BR
                else -> GradientDrawable.Orientation.TOP_BOTTOM
            }
            // Center and radius are set only for radial gradients; linear and sweep gradients keep
            // the drawable's default center.
            if (gdGradientType == GradientDrawable.RADIAL_GRADIENT) {
                // Centers are fractions of the bounds, and 0 is read as unset and replaced by 0.5.
                // For example, centerX 0 with centerY 0.2 gives (0.5, 0.2), so an exact 0 center
                // cannot be requested.
                shape.setGradientCenter(
                    if (gdGradientCenterX == 0f) 0.5f else gdGradientCenterX,
                    if (gdGradientCenterY == 0f) 0.5f else gdGradientCenterY
                )
                // Unlike the center, the radius is a dp length converted to pixels; a radius of 0
                // passes through as 0.
                shape.gradientRadius = view.dpToPx(gdGradientRadius)
            }
        }
    }
    // This line is reached only for non-null results, so each built shape adds one. The stroke
    // below is applied even when its width is 0. Its width goes through dp2px directly because
    // setStroke takes an Int width, while dash length and gap use the Float conversion.
    shapeHolder.count++
    // stroke
    shape.setStroke(view.context.dp2px(gdStrokeWidth),
        gdStrokeColor,
        view.dpToPx(gdStrokeDashWidth),
        view.dpToPx(gdStrokeDashGap)
    )
    return shape
}

/**
 * 设置背景
 */
fun applyBackground(
    view: View,
    //normal
    normalCornerRadius: Float,
    normalCornerRadiusTopLeft: Float,
    normalCornerRadiusBottomLeft: Float,
    normalCornerRadiusBottomRight: Float,
    normalCornerRadiusTopRight: Float,
    normalSolidColor: Int,
    normalStrokeColor: Int,
    normalStrokeWidth: Float,
    normalStrokeDashWidth: Float,
    normalStrokeDashGap: Float,
    normalGradientAngle: Int,
    normalGradientType: Int,
    normalGradientStartColor: Int,
    normalGradientCenterColor: Int,
    normalGradientEndColor: Int,
    normalGradientCenterX: Float,
    normalGradientCenterY: Float,
    normalGradientRadius: Float,
    //checked
    checkedCornerRadius: Float,
    checkedCornerRadiusTopLeft: Float,
    checkedCornerRadiusBottomLeft: Float,
    checkedCornerRadiusBottomRight: Float,
    checkedCornerRadiusTopRight: Float,
    checkedSolidColor: Int,
    checkedStrokeColor: Int,
    checkedStrokeWidth: Float,
    checkedStrokeDashWidth: Float,
    checkedStrokeDashGap: Float,
    checkedGradientAngle: Int,
    checkedGradientType: Int,
    checkedGradientStartColor: Int,
    checkedGradientCenterColor: Int,
    checkedGradientEndColor: Int,
    checkedGradientCenterX: Float,
    checkedGradientCenterY: Float,
    checkedGradientRadius: Float,
    //checkable
    checkableCornerRadius: Float,
    checkableCornerRadiusTopLeft: Float,
    checkableCornerRadiusBottomLeft: Float,
    checkableCornerRadiusBottomRight: Float,
    checkableCornerRadiusTopRight: Float,
    checkableSolidColor: Int,
    checkableStrokeColor: Int,
    checkableStrokeWidth: Float,
    checkableStrokeDashWidth: Float,
    checkableStrokeDashGap: Float,
    checkableGradientAngle: Int,
    checkableGradientType: Int,
    checkableGradientStartColor: Int,
    checkableGradientCenterColor: Int,
    checkableGradientEndColor: Int,
    checkableGradientCenterX: Float,
    checkableGradientCenterY: Float,
    checkableGradientRadius: Float,
    //focused
    focusedCornerRadius: Float,
    focusedCornerRadiusTopLeft: Float,
    focusedCornerRadiusBottomLeft: Float,
    focusedCornerRadiusBottomRight: Float,
    focusedCornerRadiusTopRight: Float,
    focusedSolidColor: Int,
    focusedStrokeColor: Int,
    focusedStrokeWidth: Float,
    focusedStrokeDashWidth: Float,
    focusedStrokeDashGap: Float,
    focusedGradientAngle: Int,
    focusedGradientType: Int,
    focusedGradientStartColor: Int,
    focusedGradientCenterColor: Int,
    focusedGradientEndColor: Int,
    focusedGradientCenterX: Float,
    focusedGradientCenterY: Float,
    focusedGradientRadius: Float,
    //pressed
    pressedCornerRadius: Float,
    pressedCornerRadiusTopLeft: Float,
    pressedCornerRadiusBottomLeft: Float,
    pressedCornerRadiusBottomRight: Float,
    pressedCornerRadiusTopRight: Float,
    pressedSolidColor: Int,
    pressedStrokeColor: Int,
    pressedStrokeWidth: Float,
    pressedStrokeDashWidth: Float,
    pressedStrokeDashGap: Float,
    pressedGradientAngle: Int,
    pressedGradientType: Int,
    pressedGradientStartColor: Int,
    pressedGradientCenterColor: Int,
    pressedGradientEndColor: Int,
    pressedGradientCenterX: Float,
    pressedGradientCenterY: Float,
    pressedGradientRadius: Float,
    //selected
    selectedCornerRadius: Float,
    selectedCornerRadiusTopLeft: Float,
    selectedCornerRadiusBottomLeft: Float,
    selectedCornerRadiusBottomRight: Float,
    selectedCornerRadiusTopRight: Float,
    selectedSolidColor: Int,
    selectedStrokeColor: Int,
    selectedStrokeWidth: Float,
    selectedStrokeDashWidth: Float,
    selectedStrokeDashGap: Float,
    selectedGradientAngle: Int,
    selectedGradientType: Int,
    selectedGradientStartColor: Int,
    selectedGradientCenterColor: Int,
    selectedGradientEndColor: Int,
    selectedGradientCenterX: Float,
    selectedGradientCenterY: Float,
    selectedGradientRadius: Float,
    //enabled
    enabledCornerRadius: Float,
    enabledCornerRadiusTopLeft: Float,
    enabledCornerRadiusBottomLeft: Float,
    enabledCornerRadiusBottomRight: Float,
    enabledCornerRadiusTopRight: Float,
    enabledSolidColor: Int,
    enabledStrokeColor: Int,
    enabledStrokeWidth: Float,
    enabledStrokeDashWidth: Float,
    enabledStrokeDashGap: Float,
    enabledGradientAngle: Int,
    enabledGradientType: Int,
    enabledGradientStartColor: Int,
    enabledGradientCenterColor: Int,
    enabledGradientEndColor: Int,
    enabledGradientCenterX: Float,
    enabledGradientCenterY: Float,
    enabledGradientRadius: Float,
    normal: Drawable?,
    checked: Drawable?,
    checkable: Drawable?,
    focused: Drawable?,
    pressed: Drawable?,
    selected: Drawable?,
    enabled: Drawable?
) {
    // One holder is shared by all seven builds so that buildDrawable can raise a count that is
    // read after them; a plain Int argument could not be changed by the callee.
    val shapeHolder = StateHolder(0)
    // Each state is built from its own attribute group, and the result is null when that whole
    // group is zero.
    val normal = buildDrawable(view,
        shapeHolder,
        normalCornerRadius,
        normalCornerRadiusTopLeft,
        normalCornerRadiusBottomLeft,
        normalCornerRadiusBottomRight,
        normalCornerRadiusTopRight,
        normalSolidColor,
        normalStrokeColor,
        normalStrokeWidth,
        normalStrokeDashWidth,
        normalStrokeDashGap,
        normalGradientAngle,
        normalGradientType,
        normalGradientStartColor,
        normalGradientCenterColor,
        normalGradientEndColor,
        normalGradientCenterX,
        normalGradientCenterY,
        normalGradientRadius
    )
    val checked = buildDrawable(view,
        shapeHolder,
        checkedCornerRadius,
        checkedCornerRadiusTopLeft,
        checkedCornerRadiusBottomLeft,
        checkedCornerRadiusBottomRight,
        checkedCornerRadiusTopRight,
        checkedSolidColor,
        checkedStrokeColor,
        checkedStrokeWidth,
        checkedStrokeDashWidth,
        checkedStrokeDashGap,
        checkedGradientAngle,
        checkedGradientType,
        checkedGradientStartColor,
        checkedGradientCenterColor,
        checkedGradientEndColor,
        checkedGradientCenterX,
        checkedGradientCenterY,
        checkedGradientRadius
    )
    val checkable = buildDrawable(view,
        shapeHolder,
        checkableCornerRadius,
        checkableCornerRadiusTopLeft,
        checkableCornerRadiusBottomLeft,
        checkableCornerRadiusBottomRight,
        checkableCornerRadiusTopRight,
        checkableSolidColor,
        checkableStrokeColor,
        checkableStrokeWidth,
        checkableStrokeDashWidth,
        checkableStrokeDashGap,
        checkableGradientAngle,
        checkableGradientType,
        checkableGradientStartColor,
        checkableGradientCenterColor,
        checkableGradientEndColor,
        checkableGradientCenterX,
        checkableGradientCenterY,
        checkableGradientRadius
    )
    val focused = buildDrawable(view,
        shapeHolder,
        focusedCornerRadius,
        focusedCornerRadiusTopLeft,
        focusedCornerRadiusBottomLeft,
        focusedCornerRadiusBottomRight,
        focusedCornerRadiusTopRight,
        focusedSolidColor,
        focusedStrokeColor,
        focusedStrokeWidth,
        focusedStrokeDashWidth,
        focusedStrokeDashGap,
        focusedGradientAngle,
        focusedGradientType,
        focusedGradientStartColor,
        focusedGradientCenterColor,
        focusedGradientEndColor,
        focusedGradientCenterX,
        focusedGradientCenterY,
        focusedGradientRadius
    )
    val pressed = buildDrawable(view,
        shapeHolder,
        pressedCornerRadius,
        pressedCornerRadiusTopLeft,
        pressedCornerRadiusBottomLeft,
        pressedCornerRadiusBottomRight,
        pressedCornerRadiusTopRight,
        pressedSolidColor,
        pressedStrokeColor,
        pressedStrokeWidth,
        pressedStrokeDashWidth,
        pressedStrokeDashGap,
        pressedGradientAngle,
        pressedGradientType,
        pressedGradientStartColor,
        pressedGradientCenterColor,
        pressedGradientEndColor,
        pressedGradientCenterX,
        pressedGradientCenterY,
        pressedGradientRadius
    )
    val selected = buildDrawable(view,
        shapeHolder,
        selectedCornerRadius,
        selectedCornerRadiusTopLeft,
        selectedCornerRadiusBottomLeft,
        selectedCornerRadiusBottomRight,
        selectedCornerRadiusTopRight,
        selectedSolidColor,
        selectedStrokeColor,
        selectedStrokeWidth,
        selectedStrokeDashWidth,
        selectedStrokeDashGap,
        selectedGradientAngle,
        selectedGradientType,
        selectedGradientStartColor,
        selectedGradientCenterColor,
        selectedGradientEndColor,
        selectedGradientCenterX,
        selectedGradientCenterY,
        selectedGradientRadius
    )
    val enabled = buildDrawable(view,
        shapeHolder,
        enabledCornerRadius,
        enabledCornerRadiusTopLeft,
        enabledCornerRadiusBottomLeft,
        enabledCornerRadiusBottomRight,
        enabledCornerRadiusTopRight,
        enabledSolidColor,
        enabledStrokeColor,
        enabledStrokeWidth,
        enabledStrokeDashWidth,
        enabledStrokeDashGap,
        enabledGradientAngle,
        enabledGradientType,
        enabledGradientStartColor,
        enabledGradientCenterColor,
        enabledGradientEndColor,
        enabledGradientCenterX,
        enabledGradientCenterY,
        enabledGradientRadius
    )
    // No state produced a shape, so the view keeps whatever background it already had.
    if (shapeHolder.count == 0) return
    // A single shape that is the normal one has nothing to switch between, so it is set directly.
    // A single shape for another state, such as pressed, still goes through the selector below so
    // that it shows only in that state.
    if (shapeHolder.count == 1 && normal != null) {
        view.background = normal
    } else {
        // A StateListDrawable shows the first added entry whose states the view has, so the order
        // here is the priority. A view that is both checked and pressed shows the checked shape,
        // and an enabled view in none of the earlier states shows the enabled shape before the
        // fallback.
        val drawable = StateListDrawable()
        checked?.let { drawable.addState(intArrayOf(android.R.attr.state_checked), it) }
        checkable?.let { drawable.addState(intArrayOf(android.R.attr.state_checkable), it) }
        focused?.let { drawable.addState(intArrayOf(android.R.attr.state_focused), it) }
        pressed?.let {drawable.addState(intArrayOf(android.R.attr.state_pressed), it)}
        selected?.let {drawable.addState(intArrayOf(android.R.attr.state_selected), it) }
        enabled?.let {drawable.addState(intArrayOf(android.R.attr.state_enabled), it)}
        // The fallback entry is added last because it matches any state and would hide every entry
        // added after it.
        if (normal != null) {
            // A state spec of {0} matches whatever states the view has, so this shape is the
            // default when none of the entries above apply.
            drawable.addState(intArrayOf(0), normal)
        } else if (view.background != null) {
            // Without a normal shape, the view's current background becomes the fallback. After an
            // earlier call, this is the previous selector itself, which then sits inside the new
            // one. If there is neither, states with no entry draw nothing.
            drawable.addState(intArrayOf(0), view.background)
        }
        view.background = drawable
    }
}

/**
 * dp2px returns an Int here, since setStroke above takes its result as the width, so every radius
 * and dash length becomes a whole number of pixels.
 */
fun View.dpToPx(dp: Float): Float = context.dp2px(dp).toFloat()

/**
 * The comparison is exact, so any nonzero value, however small (0.01, say), counts as set.
 */
fun isZeroFunction(value: Float) = value == 0f

/**
 * Color 0 is fully transparent, so a transparent color cannot be told apart from an unset one.
 */
fun isZeroColorFunction(value: Int) = value == 0
