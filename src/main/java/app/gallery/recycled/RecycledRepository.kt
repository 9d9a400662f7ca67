/*
 * Wraps the page DAO: it exposes live queries for all pages and for two path-filtered subsets, and
 * inserts or deletes single pages.
 */
package app.gallery.recycled

import androidx.lifecycle.LiveData
import app.util.text.codec.bytes.ByteStringDecoder
import app.data.dao2.PageDao
import app.db.entity2.PageEntity

class RecycledRepository(val dao: PageDao) {
    val recycledItems: LiveData<List<PageEntity>> = dao.observeAllPages()
    val imageItems = dao.findPagesByPath(ByteStringDecoder(byteArrayOf(),137))
    val videoItems: LiveData<List<PageEntity>> = dao.findPagesByPath(ByteStringDecoder(byteArrayOf(),82))

    fun insert(item: PageEntity): Boolean {
        val rowId = dao.insert(item)
        // Reports success only when the DAO returns a positive row id.
        return rowId > 0
    }

    fun delete(item: PageEntity) {
        // Deletes by pageId alone, so no other field of item is consulted.
        dao.deletePage(item.pageId)
    }
}
