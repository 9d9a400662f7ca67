/*
 * Sets up the device the junk scans read: API 29, the storage permission granted, external storage
 * mounted, and a fresh JunkDatabase. It then writes junk path records into that database, each
 * with a real file of a chosen size under external storage. android10 must run before junkFile,
 * because it clears the database singleton that junkFile then reopens. Callers restore the SDK
 * with backToTheTestSdk once they are done.
 */
package app.testing

import android.content.ContentValues
import android.os.Build
import android.os.Environment
import com.vellafen.api.db.JunkDatabase
import junk.path.store.PathNormalizer
import junk.path.store.PathRepository
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.io.RandomAccessFile

/** The device's storage as the junk scans read it, with the apps' junk folders of their junk path records. */
object JunkStorage {

    /**
     * Android 10: the app reads the folders as files and asks for the storage permission (hidden name "69")
     * (from 11 on it reads them only through a document tree that the user grants). Storage reads as mounted (the
     * stand-in text that FileHelper takes for it, key 117); the records' database is this test's app's.
     */
    fun android10() {
        // SDK_INT is a static final field, so it is set through ReflectionHelpers; the app's
        // version checks then read 29.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 29)
        // with the permission that the app declares for its own receivers (granted at install; ContextCompat asks for it below 33)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("69", "com.aimandroidfnl.dmkctsbanana.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION")
        ShadowEnvironment.setExternalStorageState("117")
        // Clearing the singleton makes the next getInstance open a database for this test's
        // application instead of reusing one from an earlier test.
        ReflectionHelpers.setStaticField(JunkDatabase::class.java, "instance", null)
        // Gives the repository a new PathNormalizer as its source, so the records are read through
        // it for this test.
        ReflectionHelpers.setField(PathRepository.getInstance(), "source", PathNormalizer())
    }

    /**
     * Puts SDK_INT back to 35, undoing android10 for later tests.
     */
    fun backToTheTestSdk() = ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)

    /** A junk path record of [pkg] for [folder] and a file of [size] bytes in it. */
    fun junkFile(pkg: String, folder: String, size: Long): File {
        JunkDatabase.getInstance().writableDatabase.insert("junk_path", null, ContentValues().apply {
            // Every record uses the same app name, rank 1, score 0 and category "cache"; only the
            // package and the path differ between calls.
            put("package", pkg); put("app_name", "chat"); put("rank", 1); put("score", 0); put("category", "cache")
            put("path", folder); put("position", 1)
        })
        // mkdirs creates the folder chain, so nested paths such as "game/cache3" work on a clean
        // storage root.
        val file = File(Environment.getExternalStorageDirectory(), "$folder/a.tmp").apply { parentFile!!.mkdirs() }
        // setLength gives the file its exact size without writing data, and that size is what the
        // scan adds up when cleaning.
        RandomAccessFile(file, "rw").use { it.setLength(size) }
        return file
    }
}
