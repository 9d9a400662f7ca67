/*
 * Updates a preview screen's page counter and the current item's date-time text, stopping early
 * when there is nothing to show.
 */
package app.gallery

import codec.builder.core.StringBuilderFactory
import common.util.base.text.format.TimeFormatter
import gallery.preview.PreviewActivity

fun PreviewActivity.updatePreviewPage() {
    val mutableListOf = previewItems ?: return
    if (mutableListOf.isEmpty()) return
    val root = binding.pageIndexText
    // Position is zero-based: index 0 of 5 items reads 1/5.
    root.text = StringBuilderFactory.create(byteArrayOf(), 227, root).append(currentPosition + 1).append('/')
        .append(mutableListOf.size).toString()

    val processingTime = mutableListOf[currentPosition].timestamp ?: return
    val format1 = TimeFormatter.formatDate(processingTime.toLong())
    var format = TimeFormatter.formatTime(processingTime.toLong())
    binding.timeText.text = format1 + format
}
