/*
 * Keeps string values as files, one file per key, inside a single directory under the app's
 * private files directory. putValue replaces a key's file content through okio, and getValue reads
 * it back, turning any failure into NoSuchElementException. KeyFile handles are cached in an
 * LruCache guarded by the cache's own lock. Writes lock the KeyFile instance, which is the same
 * monitor readText holds.
 */
package com.tz.gg.zz.nfs

import android.content.Context
import android.util.LruCache
import app.ad.ui.KeyValueStore
import lib.strings.StringDecoder
import okio.buffer
import okio.sink
import okio.source
import java.io.File
import java.io.IOException
import java.util.NoSuchElementException

class FileDiskKv(context: Context) : KeyValueStore {
    private val appContext: Context = context.applicationContext
    /**
     * Holds at most 16 KeyFile handles; an evicted key gets a fresh handle on its next lookup.
     */
    private val entryCache = LruCache<String, KeyFile>(16)
    override fun putValue(key: String, value: String) {
        getOrCreateKeyFile(key).apply {
            // Same monitor as the @Synchronized readText, so a read and a write through one cached
            // KeyFile do not interleave.
            synchronized(this) {
                if (!getFile().exists())
                    getFile().createNewFile()
                // okio's File.sink() truncates the file, so each put replaces the whole previous
                // value rather than appending.
                getFile().sink().buffer().use { out ->
                    out.writeUtf8(value)
                }

            }
        }

    }

    fun getOrCreateKeyFile(key: String): KeyFile {
        synchronized(entryCache) {
            // The whole lookup runs under the cache lock, so two threads asking for the same new
            // key share one KeyFile; a miss also creates the base directory if needed.
            return entryCache.get(key) ?: run {
                val baseFile = File(appContext.filesDir, StringDecoder.decode(byteArrayOf(), 165))
                if (!baseFile.exists())
                    baseFile.mkdirs()
                KeyFile(baseFile, key).run {
                    entryCache.put(key, this)
                    this
                }
            }
        }

    }

    class KeyFile(private val file: File, val key: String) {
        private val fileLazy = lazy { File(file, key) }


        @Synchronized
        fun readText(): String {
            if (!getFile().exists())
                throw IOException(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 28) + key + "]")
            // A zero-length file returns "" without opening a stream.
            if (getFile().length() > 0L) {
                return getFile().source().buffer().use { it.readUtf8() } ?: ""
            }
            return ""
        }

        fun getFile(): File {
            return fileLazy.value
        }
    }

    override fun getValue(key: String): String {
        return try {
            val kfile = getOrCreateKeyFile(key)
            kfile.readText()
        } catch (e: Exception) {
            // Every failure, including the IOException for a missing file, surfaces as this
            // exception, and the original cause is dropped.
            throw NoSuchElementException(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 62))
        }
    }
}
