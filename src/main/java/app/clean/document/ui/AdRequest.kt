/*
 * Handles a click by reading the shared selection from SelectionStore and, when exactly one entry
 * is selected, opening a chooser to send it to another app. An entry with a linkUri goes out as an
 * intent extra. Otherwise the entry's category string is used as a file path and the file is sent
 * as a Uri. Both branches save the fragment model's typeId through TypeNames before starting the
 * activity.
 */
package app.clean.document.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import api.model.FeedEntry
import app.ui.common.TypeNames
import app.hotspot.selection.SelectionStore
import app.ui.ToastUtils
import app.base.core.di.component.holder.AppComponentHolder
import app.support.text.codec.core.ResourceStringDecoder
import androidx.core.content.FileProvider
import app.clean.document.ui.CleanDocumentFragment as SelectionFragment
import lib.strings.StringDecoder
import java.io.File

/** Shares the single selected entry: its link if it has one, otherwise its file through a chooser. */
class AdRequest(private val fragment: SelectionFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // An empty selection does nothing, and more than one entry shows a toast and stops, so
        // only a one-item list reaches the sharing code.
        val selected = SelectionStore.get().selected
        if (selected.isEmpty()) return

        if (selected.size > 1) {
            ToastUtils.showOnMainThread(ResourceStringDecoder.decode(byteArrayOf(), 12))
            return
        }

        val entry: FeedEntry = selected[0]
        if (entry.linkUri != null) {
            TypeNames.saveTypeName(fragment.model().typeId)
            val context = fragment.requireActivity() as Context
            val link = entry.linkUri!!
            val intent = Intent(ResourceStringDecoder.decode(byteArrayOf(), 167))
            intent.putExtra(StringDecoder.decode(byteArrayOf(), 140), link)
            intent.setType(StringDecoder.decode(byteArrayOf(), 21))
            context.startActivity(Intent.createChooser(intent, ResourceStringDecoder.decode(byteArrayOf(), 169)))
        } else {
            TypeNames.saveTypeName(fragment.model().typeId)
            val context = fragment.requireActivity() as Context
            // A missing file ends the click silently, after the typeId has already been saved.
            val file = File(entry.category)
            if (!file.exists()) return

            val shareIntent = Intent(StringDecoder.decode(byteArrayOf(), 162))
            val uri: Uri
            val uriKey = ResourceStringDecoder.decode(byteArrayOf(), 148)
            // From API 24 on, the Uri comes from FileProvider, using the app context and an
            // authority string, because plain file Uris shared across apps there throw
            // FileUriExposedException; older versions use Uri.fromFile.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val component = AppComponentHolder.baseAppComponent
                uri = FileProvider.getUriForFile(component.context(), ResourceStringDecoder.decode(byteArrayOf(), 200), file)
            } else {
                uri = Uri.fromFile(file)
            }
            shareIntent.putExtra(uriKey, uri)
            shareIntent.setType(StringDecoder.decode(byteArrayOf(), 250))
            context.startActivity(Intent.createChooser(shareIntent, ResourceStringDecoder.decode(byteArrayOf(), 192)))
        }
    }
}
