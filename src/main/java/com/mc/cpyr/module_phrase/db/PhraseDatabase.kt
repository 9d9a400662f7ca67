/*
 * Declares the idiom game's Room database, reached through one lazily built instance.
 */
package com.mc.cpyr.module_phrase.db

import androidx.room.Room
import androidx.room.RoomDatabase
import app.base.core.di.component.holder.AppComponentHolder
import app.scratch.repository.LocalStore

/** The idiom game's Room database (its generated side is [PhraseDatabase_Impl]). */
abstract class PhraseDatabase : RoomDatabase() {

    abstract fun getPhraseDao(): LocalStore

    // Room's clearAllTables(): empties the phrase table
    override fun clearAllTables() {
        // Throws on the main thread unless the database allows main-thread queries.
        assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            // The delete runs inside a transaction that commits only if it finishes;
            // endTransaction in finally rolls it back otherwise.
            beginTransaction()
            db.execSQL("DELETE FROM `phrase`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
        }
    }

    companion object {
        /**
         * Built on first use from the application context, so later reads get the same database.
         */
        val instance: PhraseDatabase by lazy {
            Room.databaseBuilder(AppComponentHolder.baseAppComponent.application(), PhraseDatabase::class.java, "phrase.db")
                .build()
        }
    }
}
