/*
 * Keeps one text scale for the whole process, created on first use and starting at 1f, for
 * observers to watch.
 */
package app.client.core.settings.display

import androidx.lifecycle.MutableLiveData

/** The app's text scale (1 = normal), which the scaled text views observe. */
class TextScaleSettings private constructor() {
    val textScale = MutableLiveData(1f)

    companion object {
        val instance: TextScaleSettings by lazy { TextScaleSettings() }
    }
}
