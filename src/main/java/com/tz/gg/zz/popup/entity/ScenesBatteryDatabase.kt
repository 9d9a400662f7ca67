/*
 * Room database at schema version 2 with one entity table, IndexKey (imported as BatteryReffer),
 * accessed through IndexDao. create builds the database with the 1-to-2 migration registered.
 * create does not write to the companion's instance field.
 */
package com.tz.gg.zz.popup.entity

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.data.dao.IndexDao
import app.data.dao.IndexKey as BatteryReffer
import lib.strings.StringDecoder

@Database(
    entities = [BatteryReffer::class],
    version = 2
)
abstract class ScenesBatteryDatabase : RoomDatabase() {

    abstract fun getBatteryDao(): IndexDao


    companion object {

        var instance: ScenesBatteryDatabase? = null

        /**
         * Room runs these three statements in order when it opens a version-1 file; no other
         * upgrade step is registered.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 154))
                db.execSQL(StringDecoder.decode(byteArrayOf(), 111))
                db.execSQL(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 252))
            }
        }

        init {
            // Decoded once at class load; the result is not kept
            o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 88)
        }

        /**
         * Each call builds a separate database object, so callers that need one shared connection
         * must keep the result themselves.
         */
        fun create(context: Context): ScenesBatteryDatabase {
            val create = Room.databaseBuilder(
                context,
                ScenesBatteryDatabase::class.java, StringDecoder.decode(byteArrayOf(), 232)
            ).addMigrations(MIGRATION_1_2).build()
            return create
        }

    }
}
