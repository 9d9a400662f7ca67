/*
 * Lazily created singleton that looks up ItemDetails by path and returns them normalized.
 */
package junk.path.store

import app.db.entity.ItemDetails

class PathRepository {

    private val source: PathNormalizer = PathNormalizer()
    companion object{
        private val delegate = lazy{PathRepository()}
        fun getInstance() = delegate.value
    }

    fun queryPaths(paths: List<String>): List<ItemDetails> {
        val items = source.lazyStore.value.searchItems(paths)
        // The return value is ignored because normalize edits the items in place.
        source.normalize(items)
        return items
    }
}
