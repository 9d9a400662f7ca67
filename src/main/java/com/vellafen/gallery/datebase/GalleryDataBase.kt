/*
 * Room database class whose companion exposes one lazily built shared instance, plus the PageDao
 * that Room generates.
 */
package com.vellafen.gallery.datebase

import androidx.room.RoomDatabase
import app.data.dao2.PageDao
import strings.cipher.StringCipher

abstract class GalleryDataBase : RoomDatabase() {

    companion object{
        /**
         * With lazy's default synchronized mode, DatabaseFactory runs once, on the first read of
         * gDataBase.
         */
        private val databaseLazy by lazy(DatabaseFactory)

        init {
            StringCipher.decode(byteArrayOf(), 40)
        }

        val gDataBase: GalleryDataBase get() = this.databaseLazy
    }

    abstract fun galleryDao(): PageDao
}
