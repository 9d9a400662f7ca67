/*
 * Finds app folders inside a Storage Access Framework document tree, measures their contents and
 * turns the results into one FeedCard per entry of a package-keyed map. fetch reads two stored
 * preference values and, when the first is non-empty, opens the tree at the stored path. It
 * matches that tree's top-level folders against the map keys and hands each match's ItemDetails
 * list to scanTree. scanTree descends toward folders whose ids fit each item and emits sized
 * UriRecord objects into an AdStatusNotifier built over the shared filters list. fetch then builds
 * cards from those records, honouring the cancelled and active flags.
 */
package app.storage.documents

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import app.settings.permission.UriRecord
import api.model.FeedCard
import api.model.FeedEntry as FeedItem
import app.db.entity.ItemDetails
import app.net.api.text.TextSelector
import app.text.StringHelper
import app.common.codec.strings.impl.HtmlEncoder
import app.common.text.strings.impl.DocumentDecoder
import app.base.core.di.component.holder.AppComponentHolder
import androidx.core.util.Consumer
import app.storage.documents.ResultCollector as AdStatusNotifier

class DocumentTreeLoader : BaseTransfer() {

    companion object {
        init {
            HtmlEncoder.decode(byteArrayOf(), 106)
        }
    }

    /**
     * Only directories are considered. A directory whose document id equals the prefix plus the
     * item's selected text becomes a record. Otherwise the search descends only if some prefixed
     * text contains the id. For example, id "x/y" is contained in "x/y/z", so the search continues
     * below "x/y", while unrelated folders are never opened.
     */
    fun scanTree(
        context: Context,
        treeUri: Uri,
        keys: List<ItemDetails>,
        callback: Consumer<UriRecord>
    ) {
        // The !! throws if DocumentFile cannot wrap the tree, which aborts the whole scan.
        val directories =
            DocumentFile.fromTreeUri(context, treeUri)!!
                .listFiles()

        for (directory in directories) {
            if (directory.isDirectory) {
                val name = DocumentsContract.getDocumentId(directory.uri)

                val isEqual =
                    keys.any { key ->
                        name == (StringHelper.encodedStringLookup(
                            byteArrayOf(),
                            229
                        ) + TextSelector.selectText(key))
                    }

                if (isEqual) {
                    val file =
                        DocumentFile.fromTreeUri(context, directory.uri)!!

                    val uriRecord = UriRecord()
                    uriRecord.key = name
                    uriRecord.name = file.name
                    uriRecord.timestamp = file.lastModified()
                    uriRecord.mimeType = file.type
                    uriRecord.uri = file.uri

                    // The listener adds up the sizes of the files below into the record
                    sumFileSizes(context, directory.uri, EnvelopeAnimationListener(uriRecord))
                    // sumFileSizes runs synchronously, so the record reaches the callback only
                    // after every file below it has been counted.
                    callback.accept(uriRecord)
                } else {
                    val isContain =
                        keys.any {
                            (StringHelper.encodedStringLookup(
                                byteArrayOf(),
                                40
                            ) + TextSelector.selectText(it)).contains(name)
                        }

                    if (isContain) {
                        scanTree(context, directory.uri, keys, callback)
                    }
                }
            }
        }
    }

    /**
     * Reports each file's length to the callback separately, depth first, and leaves summing to
     * the callback. Anything that is not a file is treated as a folder and recursed into.
     */
    fun sumFileSizes(context: Context, directoryUri: Uri, callback: Consumer<Long>) {
        val files =
            DocumentFile.fromTreeUri(context, directoryUri)!!
                .listFiles()

        // Folders with more than 20 subfolders are not measured
        if (files.count { it.isDirectory } > 20) {
            // The cutoff applies per level and also drops that folder's own files. A folder with
            // 21 subfolders and 5 files reports nothing, while its sibling folders are still
            // counted.
            return
        }

        for (file in files) {
            if (file.isFile) {
                callback.accept(file.length())
            } else {
                sumFileSizes(context, file.uri, callback)
            }
        }
    }

    /**
     * items maps a package name to its ItemDetails. Each key is later passed to getPackageManager,
     * and each card is sent through callback tagged with id.
     */
    override fun fetch(items: Map<String, List<ItemDetails>>, id: Int, callback: Consumer<FeedCard>) {
        // A pending cancellation only skips this run
        if (cancelled.get()) {
            cancelled.set(false)
            return
        }

        // Set loading flag
        active.set(true)

        // Fetch the app component's context
        val context = AppComponentHolder.baseAppComponent.context

        val folder =
            context.getSharedPreferences(HtmlEncoder.decode(byteArrayOf(), 254), Context.MODE_PRIVATE).getString(StringHelper.encodedStringLookup(byteArrayOf(), 130), "")

        // filters stays null when the first preference value is missing or empty, and then no
        // cards are produced at all.
        val filters =
            if (!folder.isNullOrEmpty()) {
                val path =
                    AppComponentHolder.baseAppComponent.context.getSharedPreferences(HtmlEncoder.decode(byteArrayOf(), 67), Context.MODE_PRIVATE)
                        .getString(HtmlEncoder.decode(byteArrayOf(), 173), "")

                val filters = ArrayList<UriRecord>()

                val document =
                    DocumentFile.fromTreeUri(context, Uri.parse(path))!!
                        .uri

                if (document != null) {
                    val callback: Consumer<UriRecord> = AdStatusNotifier(this, context, items, filters)

                    val directories =
                        DocumentFile.fromTreeUri(context, document)!!
                            .listFiles()

                    for (directory in directories) {
                        if (directory.isDirectory) {
                            val name = DocumentsContract.getDocumentId(directory.uri)
                            // Only top-level folders whose id is the prefix, a slash and a map key
                            // are scanned, each with that key's own list.
                            val key =
                                items.keys.find { key ->
                                    name == HtmlEncoder.decode(
                                        byteArrayOf(),
                                        84
                                    ) + "/" + key
                                }

                            if (key != null) {
                                // key comes from items.keys, so the lookup finds its list.
                                scanTree(context, directory.uri, items[key]!!, callback)
                            }
                        }
                    }

                    filters
                } else {
                    null
                }
            } else {
                null
            }

        if (filters != null) {
            for (entry in items) {
                // Checked before each entry: once active is cleared elsewhere, the remaining
                // entries get no card.
                if (!active.get()) {
                    break
                }

                val subtitle = StringBuilder(0)
                val items = ArrayList<FeedItem>()
                var size = 0L

                for (item in entry.value) {
                    // Keeps the first non-empty subtitle. For subtitles null, "" and "Foo", the
                    // card title becomes "Foo".
                    if (subtitle.isEmpty()) subtitle.append(item.subtitle ?: "")

                    val text = TextSelector.selectText(item)

                    if (!text.isNullOrEmpty()) {
                        val filtering = filters.find { it.key == DocumentDecoder.pdfEncoder(byteArrayOf(), 47, StringBuilder(), text) }

                        // Records with size zero are left out. With matched sizes 100 and 0, the
                        // card lists one item and totals 100.
                        if (filtering != null && filtering.size > 0) {
                            items.add(createTask(entry.key, item, text, filtering.size, id, filtering.uri))
                            size += filtering.size
                        }
                    }
                }

                val appContext = AppComponentHolder.baseAppComponent.context
                var trackImg: Drawable? = null
                try {
                    trackImg =
                        appContext.packageManager
                            .getPackageInfo(entry.key, 0).applicationInfo.loadIcon(appContext.packageManager)
                } catch (ex: PackageManager.NameNotFoundException) {
                    // Package not installed: the card has no icon
                }

                val feed =
                    FeedCard(trackTitle = subtitle.toString(), trackSource = entry.key, trackImg = trackImg, totalSize = size, trackList = items, componentID = id)

                // A card is sent for every visited entry, even one with no items and total size
                // zero.
                callback.accept(feed)
            }
        }
    }
}
