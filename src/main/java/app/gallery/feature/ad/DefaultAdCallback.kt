/*
 * accept does nothing, so the AdConfig reaches the request exactly as it came in.
 */
package app.gallery.feature.ad

import androidx.core.util.Consumer
import app.ad.slot.AdConfig

/** Configures an ad request of the recycle bin's dialogs: the slot's own settings, unchanged. */
class DefaultAdCallback : Consumer<AdConfig> {
    override fun accept(config: AdConfig) {
    }
}
