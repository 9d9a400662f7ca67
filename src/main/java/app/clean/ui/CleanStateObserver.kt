/*
 * Reacts to each Metrics update by refreshing the fragment's clean panel. value.second is shown
 * after a slash in the total size view. value.first is appended to decoded text in the cleaned
 * size view, and it also decides whether the clean button can be used.
 */
package app.clean.ui

import androidx.lifecycle.Observer
import app.model.settings.Metrics
import app.shared.util.format.text.size.SizeFormatter
import app.util.text.codec.bytes.ByteStringDecoder
import app.text.StringHelper
import com.vellafen.module.tx.TxCleanFragment
import strings.lookup.EncodedStringLookup

class CleanStateObserver<T>(val fragment: TxCleanFragment) : Observer<Metrics> {
    override fun onChanged(value: Metrics) {
        TxCleanFragment.cleanPanelOf(fragment).let {
            it.binding.totalSizeView.text =
                "/${SizeFormatter.formatSize(value.second)}${SizeFormatter.formatUnit(value.second)}"
            it.binding.cleanedSizeView.apply {
                text = StringHelper.builderFor(byteArrayOf(), 104, this)
                    .append(EncodedStringLookup.decode(byteArrayOf(), 229))
                    .append(SizeFormatter.formatSize(value.first))
                    .append(SizeFormatter.formatUnit(value.first))
                    .toString()
            }
            it.binding.cleanButton.apply {
                // A first value of exactly zero leaves the button half transparent and
                // unclickable. Any other value, including a negative one, restores full opacity
                // and clickability.
                if (value.first == 0L) {
                    text = EncodedStringLookup.decode(byteArrayOf(), 7)
                    StringHelper.setAlphaChecked(byteArrayOf(), 139, this, 0.5f)
                    isClickable = false
                } else {
                    // The label ends with the size, its unit and a closing parenthesis.
                    text = StringHelper.builderFor(byteArrayOf(), 167, this)
                        .append(ByteStringDecoder.decode(byteArrayOf(), 145))
                        .append(SizeFormatter.formatSize(value.first))
                        .append(SizeFormatter.formatUnit(value.first))
                        .append(')')
                        .toString()
                    alpha = 1.0f
                    isClickable = true
                }
            }
        }
    }
}
