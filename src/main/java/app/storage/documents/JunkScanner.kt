/*
 * Measures, under the external storage root, the paths listed for each package and reports one
 * FeedCard per package through the callback. Each existing, non-empty file or directory becomes a
 * child via createTask, and its size adds to the package total. The cancelled and active flags
 * decide whether a scan starts and whether it continues.
 */
package app.storage.documents

import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.util.Log
import api.model.FeedCard
import androidx.core.util.Consumer
import app.db.entity.ItemDetails
import app.base.core.di.component.holder.AppComponentHolder
import app.net.api.text.TextSelector
import api.model.FeedEntry as UriRecord
import app.storage.FileHelper
import lib.strings.StringDecoder
import java.io.File

class JunkScanner: BaseTransfer() {

    override fun fetch(items: Map<String, List<ItemDetails>>, type: Int, callback: Consumer<FeedCard>) {
        // A pending cancel is consumed: the flag is cleared and this call returns without
        // scanning.
        if(cancelled.get()){
            cancelled.set(false)
            return
        }
        active.set(true)
        val rootDir = FileHelper.getExternalStorageRoot()
        if (rootDir.isEmpty()) {
            Log.e(StringDecoder.decode(byteArrayOf(), 77), StringDecoder.decode(byteArrayOf(), 226))
            return
        }
        for ((key, value) in items) {
            // Checked once per package, so clearing active stops the scan between packages.
            if(!active.get()){
                return
            }
            val extraData = ArrayList<UriRecord>()
            var name = ""
            var totalSize = 0L
            for (card in value) {
                // The title is the first non-empty subtitle; a null subtitle counts as empty.
                if (name.isEmpty()) {
                    name = card.subtitle ?: ""
                }
                val path = TextSelector.selectText(card)
                if (!path.isNullOrEmpty()) {
                    val file = File(rootDir, path!!)
                    if (file.exists()) {
                        val fileSize = if (file.isDirectory) FileHelper.getDirSize(file) else if (file.exists() && file.isFile) file.length() else 0L
                        // Empty files and directories are skipped; files of 100 and 50 bytes give
                        // two children and totalSize 150.
                        if (fileSize > 0L) {
                            extraData.add(
                                createTask(key, card, file.path, fileSize, type, null )
                            )
                            totalSize += fileSize
                        }
                    }
                }
            }
            val context = AppComponentHolder.baseAppComponent.context()
            var icon: Drawable? = null
            try {
                icon = context.packageManager
                    .getPackageInfo(key, 0)
                    .applicationInfo.loadIcon(context.packageManager)
            }
            catch (e: PackageManager.NameNotFoundException) {}
            val feedCard = FeedCard(
                title = name,
                packageName = key,
                icon = icon,
                size = totalSize,
                children = extraData,
                type = type
            )
            // Sent for each package reached, even with nothing found (size 0, no children).
            callback.accept(feedCard)
        }
    }


    companion object {
        init {
            // Decoded once when the class loads; the result is not kept.
            StringDecoder.decode(byteArrayOf(), 24)
        }
    }
}
