/*
 * Shadows Color.parseColor so that every colour string parses to the same opaque grey, whatever
 * its content.
 */
package app.testing

import android.graphics.Color
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The app's colour strings are all hidden; their stand-ins are numbers ("239"), which Color.parseColor
 * refuses. On the test device such a colour reads as grey (registered in robolectric.properties).
 */
@Implements(Color::class)
class HiddenColorShadow {
    companion object {
        @JvmStatic
        @Implementation
        fun parseColor(colorString: String): Int = 0xFF808080.toInt()
    }
}
