/*
 * Finds APK archive files through the media store and turns each one the package manager can parse
 * into a feed card for the caller's callback. load queries the files content URI and reads the
 * name, path and size of each row, then passes them to createItem. createItem drops empty or
 * unparseable files and builds a card with one entry that holds version and status text. validate
 * runs a delete call for each item on a card and reports whether the loop finished without an
 * exception.
 */
package app.apk.scan2

import android.database.Cursor
import android.provider.MediaStore
import android.util.Log

import app.base.core.di.component.holder.AppComponentHolder
import app.shared.util.format.text.size.SizeFormatter
import api.model.FeedCard
import api.model.FeedEntry
import app.pages.source.PageSource
import app.storage.FileHelper
import strings.cipher.StringCipher
import codec.text.TextDecoder
import androidx.core.util.Consumer

class ApkFileScanner: PageSource() {
    companion object {
        init { StringCipher.decode(byteArrayOf(), 210) }
    }

    /**
     * Returns true only when every item's delete call finishes without throwing, and also when
     * cardItems is null; the first exception stops the loop and leaves result false.
     */
    override fun validate(card: FeedCard): Boolean {
        var result = false
        try {
            card.cardItems?.forEach { FileHelper.delete(it.category) }
            result = true
        } catch (e: Exception) {
        }
        return result
    }

    /**
     * Returns null when length is zero or negative, or when the path is not an existing regular
     * file that parses as a package archive; otherwise returns a category 5 card headed by the
     * given name, with the package name as footer and the archive's own icon.
     */
    fun createItem(name: String, length: Long, path: String): FeedCard? {
        if (length <= 0) {
            Log.d(TextDecoder.decode(byteArrayOf(), 247), TextDecoder.decode(byteArrayOf(), 153))
            return null
        }

        val localApp = AppComponentHolder.baseAppComponent.context
        val source = SizeFormatter.DurationUtil.toFile(path)
        // The archive is parsed only for an existing regular file; a thrown exception is printed
        // and handled the same way as an unparseable archive.
        var packageInfo = if (source != null && source.exists() && source.isFile) {
            try {
                localApp.packageManager?.getPackageArchiveInfo(path, 0)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else { null }

        if (packageInfo == null) {
            Log.d(StringCipher.decode(byteArrayOf(), 40), TextDecoder.decode(byteArrayOf(), 220))
            return null
        }

        // Looks up an installed app with the archive's package name; if none is installed, the
        // lookup throws and enabled falls back to false, which selects the second status string.
        val enabled = try {
            AppComponentHolder.baseAppComponent.context.packageManager
                .getApplicationInfo(packageInfo.packageName, 0).enabled
        } catch (e: Exception) {
            false
        }
        // For example, versionName "1.2" gives "v1.2 " followed by one of the two status strings.
        val description = "v${packageInfo.versionName} " + if (enabled) TextDecoder.decode(byteArrayOf(), 168) else TextDecoder.decode(byteArrayOf(), 181)
        val files = mutableListOf<FeedEntry>()

        // The single entry is type 6 and carries the file's size and path, so the card's size
        // matches its only item.
        files.add(FeedEntry(iconRes = 0, type = 6, name = StringCipher.decode(byteArrayOf(), 144), description = description, size = length, uri = path))
        return FeedCard(category = 5, header = name, footer = packageInfo.packageName, size = length,
            cardItems = files, icon = packageInfo.applicationInfo.loadIcon(AppComponentHolder.baseAppComponent.context.packageManager),
        )
    }

    /**
     * Returns false only when the query gives a null cursor; an exception while reading rows is
     * printed and true is still returned, so cards already passed to the callback stay delivered.
     */
    override fun load(callback: Consumer<FeedCard?>): Boolean {
        var cursor: Cursor? = null
        try {
            val media = MediaStore.Files.getContentUri(StringCipher.decode(byteArrayOf(), 48))
            val queen = arrayOf<String>()
            val clause = StringCipher.decode(byteArrayOf(), 151)
            val where = arrayOf<String>()
            val context = AppComponentHolder.baseAppComponent.context
            cursor = context.contentResolver.query(media, queen, clause, where, null)
            if (cursor == null) {
                Log.i(StringCipher.decode(byteArrayOf(), 225), TextDecoder.decode(byteArrayOf(), 67))
                return false
            }

            // getColumnIndexOrThrow throws if a column is absent, which ends the scan through the
            // catch before any row is read.
            val index_name = cursor.getColumnIndexOrThrow(TextDecoder.decode(byteArrayOf(), 234))
            val index_path = cursor.getColumnIndexOrThrow(TextDecoder.decode(byteArrayOf(), 99))
            val index_size = cursor.getColumnIndexOrThrow(TextDecoder.decode(byteArrayOf(), 95))
            // Rows are handled one at a time and the callback runs on the calling thread as each
            // card is built, before the cursor is exhausted.
            while (cursor.moveToNext()) {
                val length = cursor.getLong(index_size)
                val name = cursor.getString(index_name)
                // A null path fails the non-null String type here, and the exception ends the
                // remaining scan through the catch below.
                val path: String = cursor.getString(index_path)
                Log.i(TextDecoder.decode(byteArrayOf(), 244), StringCipher.decode(byteArrayOf(), 112) + name
                        + TextDecoder.decode(byteArrayOf(), 186) + path + TextDecoder.decode(byteArrayOf(), 230) + length)
                createItem(name, length, path)?.let { callback.accept(it) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs on every exit path, including exceptions; the safe call covers the case where
            // query returned null.
            cursor?.close()
        }

        return true
    }
}
