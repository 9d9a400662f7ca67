/*
 * Holds a single nullable listener: setting it replaces any earlier one, and null means nobody is
 * told.
 */
package app.ad.core.widget.text

import android.widget.TextView

/** Hears the text scale measured on text views and tells its listener. */
class TextSizeObserver {

    var listener: Listener? = null

    interface Listener {
        fun onTextScaled(view: TextView, scale: Float)

        fun onScaleReady()
    }
}
