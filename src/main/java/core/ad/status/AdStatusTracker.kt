/*
 * A lazily created singleton whose valueFor returns the config level unchanged (level 2 gives 2)
 * and whose current property holds the imported font setting.
 */
package core.ad.status

import support.common.settings.font.ContinuationResumeLambda as FontSetting

/** The news text size that the online config picks (its level: 0 normal, 1 large, 2 larger). */
class AdStatusTracker private constructor() {

    /** The reading pages' text size level for a config level. */
    fun valueFor(level: Int): Int = level

    /** The font setting that the reading pages read. */
    val current = FontSetting

    companion object {
        private val shared by lazy { AdStatusTracker() }

        @JvmStatic
        fun getInstance(): AdStatusTracker = shared
    }
}
