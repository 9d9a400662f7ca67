/*
 * getInstance lazily builds one manager. ScaleHolder writes a scale to MMKV under text_scale and
 * pushes it into TextScaleSettings for its observers. currentLevel maps the stored scale back to
 * an index, with 1f as the default; a stored value outside the options finds -1, which becomes
 * level 0.
 */
package lib.core.setting.zoom

import app.client.core.settings.display.TextScaleSettings
import app.ui.storage.KvStore

/** The text-size setting: three levels (small, normal, large); the chosen scale is stored and published. */
class ZoomScaleManager private constructor() {
    private val options = floatArrayOf(0.85f, 1f, 1.2f)

    /** Applies and stores a scale. */
    inner class ScaleHolder {
        fun applyScale(scale: Float) {
            KvStore.getInstance().mmkv.encode(KEY, scale)
            TextScaleSettings.instance.textScale.value = scale
        }
    }

    val scaleHolder = ScaleHolder()

    /**
     * Clamped into range, so level -1 gives 0.85 and level 5 gives 1.2.
     */
    fun scaleOptionAt(level: Int): Float = options[level.coerceIn(0, options.size - 1)]

    /** The level of the stored scale (normal when none is stored). */
    fun currentLevel(): Int = options.indexOfFirst { it == KvStore.getInstance().mmkv.decodeFloat(KEY, 1f) }.coerceAtLeast(0)

    companion object {
        private const val KEY = "text_scale"
        private val manager by lazy { ZoomScaleManager() }

        fun getInstance() = manager
    }
}
