/*
 * Declares page storage operations: insert returning a Long, LiveData queries for observing, a
 * blocking full load, and deletion by pageId.
 */
package app.data.dao2

import androidx.lifecycle.LiveData
import app.db.entity2.PageEntity

interface PageDao {

    fun insert(entity: PageEntity): Long

    fun observeAllPages(): LiveData<List<PageEntity>>

    fun findPagesByPath(path: String?): LiveData<List<PageEntity>>

    fun loadAllPages(): List<PageEntity>

    fun deletePage(pageId: Long)
}
