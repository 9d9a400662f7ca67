/*
 * Suspend storage interface for IndexKey rows: query by timestamp, load all, batch insert, batch
 * delete and clear.
 */
package app.data.dao

interface IndexDao {

    /**
     * Unlike loadAll, the result is nullable, so callers must handle null as well as an empty
     * list.
     */
    suspend fun findSince(timestamp: Long): List<IndexKey>?

    suspend fun loadAll(): List<IndexKey>

    suspend fun delete(keys: Array<IndexKey>)

    suspend fun insert(keys: Array<IndexKey>)

    suspend fun clearAll()
}
