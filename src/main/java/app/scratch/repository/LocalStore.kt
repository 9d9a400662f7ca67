/*
 * Storage contract for CacheEntry records, where every lookup, insert and update returns a
 * nullable entry but getDefaultEntry never returns null.
 */
package app.scratch.repository

import app.scratch.model.CacheEntry

interface LocalStore {
    fun getDefaultEntry(): CacheEntry
    fun findEntry(name: String, tag: String): CacheEntry?
    fun findEntryByKey(name: String, tag: String): CacheEntry?
    fun insertEntry(name: String, value: String): CacheEntry?
    fun updateEntry(name: String, value: String): CacheEntry?
    fun queryNames(key: String, limit: Int): List<String>
    /**
     * Each query takes a key and a maximum count and returns a list of strings.
     */
    fun queryTags(key: String, limit: Int): List<String>
    fun queryIds(key: String, limit: Int): List<String>
    fun queryLabels(key: String, limit: Int): List<String>
}
