/*
 * Receives the ad dialog result that Navigator passes it and writes it to the info log as two
 * decoded prefixes followed by the result's string form, under a decoded tag.
 */
package app.feed.navigation

import com.app.news.ad.ui.bs2str
import androidx.core.util.Consumer
import app.ad.view.model.AdResult
import app.ad.slot.AdConfig
import app.clean.process.Log2
import app.util.text.codec.bytes.ByteStringDecoder

object LogConsumer : Consumer<AdResult<AdConfig>> {
    override fun accept(result: AdResult<AdConfig>) {
        val dialog = result as AdResult<*>
        Log2.logInfo(
            logTag(),
            bs2str(byteArrayOf(), 12, 86) + ByteStringDecoder.decode(byteArrayOf(), 123) + dialog
        )
    }

    private fun logTag(): String = ByteStringDecoder.decode(byteArrayOf(), 140)
}
