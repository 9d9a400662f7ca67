/*
 * Looks up the stored paths for one cache key and hands them to a fetcher that reports results as
 * FeedCard objects through the caller's callback. The fetcher is chosen by platform version. A
 * separate validate step deletes the path named by each card item's category, so load supplies the
 * cards and validate removes their files.
 */
package app.apk.scan2

import android.os.Build
import android.util.Log
import api.model.FeedCard
import app.junk.executor.AppGrouper
import app.pages.source.PageSource
import app.storage.FileHelper
import app.storage.documents.DocumentTreeLoader
import app.storage.documents.Fetcher
import app.storage.documents.JunkScanner
import app.support.text.codec.core.ResourceStringDecoder
import junk.path.store.PathRepository
import androidx.core.util.Consumer
import strings.lookup.EncodedStringLookup

/**
 * Deletes all local file traces for a given package.
 */
class PurgeTask(
    val cacheKey: String,
    // Accepted by the constructor but not used.
    tag: String,
) : PageSource() {
    companion object {
        init {
            ResourceStringDecoder.StringDecoder
                .decode(byteArrayOf(), 229)
        }
    }

    /**
     * Stays null until load reaches the fetch step, then keeps the chosen fetcher.
     */
    var store: Fetcher? = null

    /**
     * Returns true when cardItems is null, and false as soon as any delete throws; deletes done
     * before the failure are not undone.
     */
    override fun validate(card: FeedCard): Boolean =
        try {
            card.cardItems?.forEach { FileHelper.delete(it.category) }
            true
        } catch (e: Exception) {
            false
        }

    override fun load(callback: Consumer<FeedCard>): Boolean {
        // With an empty key, load returns false and the callback is never called.
        if (cacheKey.isEmpty()) return false
        val ids = mutableListOf(cacheKey)
        val paths = PathRepository.getInstance().queryPaths(ids)
        Log.i(
            "${ResourceStringDecoder.StringDecoder.decode(
                byteArrayOf(),
                34,
            )}$cacheKey",
            "${EncodedStringLookup.decode(
                byteArrayOf(),
                15,
            )}${paths?.size}",
        )
        // When no paths are found, the callback still receives one empty placeholder card before
        // load returns false.
        if (paths.isNullOrEmpty()) {
            Log.e(
                "${EncodedStringLookup.decode(
                    byteArrayOf(),
                    106,
                )}$cacheKey",
                EncodedStringLookup
                    .decode(byteArrayOf(), 84),
            )
            callback.accept(FeedCard(name = "", path = "", icon = null, size = 0L, extra = null))
            return false
        }
        // Android 11 and later use the document tree loader
        store =
            when {
                Build.VERSION.SDK_INT >= 30 -> DocumentTreeLoader()
                else -> JunkScanner()
            }
        // The single key and its paths are grouped before fetching; results arrive asynchronously
        // through the same callback.
        store!!.fetch(AppGrouper.groupPackages(ids, paths), callback = callback)
        return true
    }
}
