/*
 * Mutable display options, defaulting to not focusable, zero offsets, no anchor, alpha 255 and
 * enabled.
 */
package app.ui.inflate

import android.view.View

class ViewState {
    var focusable = false
    var offsetX = 0
    var offsetY = 0
    var anchor: View? = null
    var alpha = 255
    var enabled = true
}
