/*
 * A version-1 SQLite helper over the junk_path table, reached through one lazily built instance.
 * itemDetailsDao hands out a repository whose three lookups all go through query. query reads
 * every column in table order, sorted by id, into ItemDetails.
 */
package com.vellafen.api.db

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.base.core.di.component.holder.AppComponentHolder
import app.db.dao.ItemRepository
import app.db.entity.ItemDetails

/**
 * The junk path records: for each app's package, the folders under the storage root where it leaves
 * caches and leftovers. The app ships no records; they are whatever has been stored in the table.
 */
class JunkDatabase private constructor(context: Context) : SQLiteOpenHelper(context, "junk_path.db", null, 1) {

    /**
     * Runs only when the database file is first created; query's column indices 0 to 9 rely on the
     * column order here.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE $TABLE (id INTEGER PRIMARY KEY AUTOINCREMENT, package TEXT, app_name TEXT, rank INTEGER, " +
                "score INTEGER, category TEXT, path TEXT, other_path TEXT, position INTEGER, note TEXT)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun itemDetailsDao(): ItemRepository = dao

    private val dao = object : ItemRepository {
        override fun getAllItems(): List<ItemDetails> = query(null, null)

        // Adds one placeholder per value and binds the values as arguments: ["a","b"] becomes
        // "category IN (?,?)" with a and b bound.
        override fun loadItems(categories: List<String>): List<ItemDetails> =
            query("category IN (${categories.joinToString(",") { "?" }})", categories.toTypedArray())

        override fun searchItems(values: List<String>): List<ItemDetails> =
            query("package IN (${values.joinToString(",") { "?" }})", values.toTypedArray())
    }

    /**
     * Null columns means all columns in table order; use closes the cursor even when reading
     * throws.
     */
    private fun query(where: String?, args: Array<String>?): List<ItemDetails> =
        readableDatabase.query(TABLE, null, where, args, null, null, "id").use { c ->
            val items = ArrayList<ItemDetails>()
            while (c.moveToNext()) items.add(
                ItemDetails(
                    c.getLong(0), c.text(1), c.text(2), c.getInt(3), c.getInt(4), c.text(5), c.text(6), c.text(7),
                    c.getInt(8), c.text(9)
                )
            )
            items
        }

    /**
     * An SQL NULL in a text column becomes a Kotlin null.
     */
    private fun Cursor.text(column: Int): String? = if (isNull(column)) null else getString(column)

    companion object {
        private const val TABLE = "junk_path"

        @Volatile
        private var instance: JunkDatabase? = null

        @JvmStatic
        fun getInstance(): JunkDatabase = instance ?: synchronized(this) {
            instance ?: JunkDatabase(AppComponentHolder.baseAppComponent.context).also { instance = it }
        }
    }
}
