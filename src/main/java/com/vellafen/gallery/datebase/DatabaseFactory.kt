/*
 * Supplies the Room database as a no-argument function object, so GalleryDataBase can pass it
 * straight to lazy.
 */
package com.vellafen.gallery.datebase

import androidx.room.Room
import app.base.core.di.component.holder.AppComponentHolder
import codec.text.StringCodec

object DatabaseFactory : () -> GalleryDataBase {

    override fun invoke(): GalleryDataBase {
        // Each call builds a new instance, and a schema change with no migration drops and
        // rebuilds the tables empty.
        return Room.databaseBuilder(
            AppComponentHolder.baseAppComponent.application().applicationContext,
            GalleryDataBase::class.java,
            StringCodec.decode(byteArrayOf(), 13)
        )
            // Queries on this database may run on the main thread
            .allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .build()
    }
}
