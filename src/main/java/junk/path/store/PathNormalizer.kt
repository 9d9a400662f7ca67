/*
 * Cleans stored paths on ItemDetails and exposes the DAO used to fetch them.
 */
package junk.path.store

import app.config.model.PathUtils
import app.db.entity.ItemDetails
import codec.text.TextDecoder
import com.vellafen.api.db.JunkDatabase
import lib.strings.StringDecoder

class PathNormalizer {
    /**
     * Created from JunkDatabase on first access to value.
     */
    internal  val lazyStore = lazy { JunkDatabase.getInstance().itemDetailsDao() }

    /**
     * Rewrites non-empty summary and imageUrl in place via cleanPath and removal of a fixed
     * substring; returns the same list, null included.
     */
    fun normalize(items: List<ItemDetails>?): List<ItemDetails>? {
        if (items != null) {
            for (data in items) {
                val s = data.summary
                val imageUrl = data.imageUrl
                if (!s.isNullOrEmpty()) {
                    data.summary = PathUtils.cleanPath(s).replace(StringDecoder.decode(byteArrayOf(), 86), "")
                }
                if (!imageUrl.isNullOrEmpty()) {
                    data.imageUrl = PathUtils.cleanPath(imageUrl).replace(TextDecoder.decode(byteArrayOf(), 51), "")
                }
            }
        }
        return items
    }

}
