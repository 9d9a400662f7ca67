/*
 * Loads a cached list of ShareItem records for a cache key and parses it as JSON with Gson. The
 * key is turned into a file by getCacheFile, and then the file's existence is checked. Only a
 * confirmed file is read whole into a string, which is then decoded. Read and parse errors are
 * printed and give null, as do an empty path or empty content.
 */
package app.ad.cpu.listener

import android.net.Uri
import app.log.Logger
import app.storage.AppContext
import app.storage.FileUtil
import app.ui.transition.ShareItem
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.charset.Charset

suspend fun News360Repository.readFromCache(cacheKey: String): List<ShareItem>? {
    val cacheFile = getCacheFile(cacheKey)
    val logger = Logger.instance
    logger.info(
        o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 111),
        "${o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 125)}${cacheFile.path}"
    )
    val path = cacheFile.path
    // An empty path skips every check and ends in a null result.
    val fileStr = if (path.isEmpty()) {
        logger.debug(
            o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 69),
            ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 251)
        )
        null
    } else {
        val src = File(path)
        val fu = FileUtil
        val appContext = AppContext.context
        // Each further existence check runs only if the one before it fails.
        var isExists = src.exists()
        if (!isExists) {
            val absolutePath = src.absolutePath
            // If toFile returns null, the later checks are skipped and isExists stays false.
            val file: File? = fu.toFile(absolutePath)
            if (file != null) {
                if (file.exists()) {
                    isExists = true
                } else if (android.os.Build.VERSION.SDK_INT >= 29) {
                    // On scoped storage the path may be a content URI rather than a plain file
                    val uri = Uri.parse(absolutePath)
                    var pfd: android.content.res.AssetFileDescriptor? = null
                    try {
                        pfd = appContext.contentResolver.openAssetFileDescriptor(
                            uri,
                            ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 172)
                        )
                    } catch (e: FileNotFoundException) {
                        // ignore
                    }
                    // A non-null descriptor only shows that the URI opens, so it is closed at
                    // once.
                    if (pfd != null) {
                        try { pfd.close() } catch (e: IOException) { /* ignore */ }
                        isExists = true
                    }
                }
            }
        }
        if (isExists) {
            var inputStream: FileInputStream? = null
            try {
                inputStream = FileInputStream(src)
                // The buffer is sized from available() and filled by one read call.
                val buffer = ByteArray(inputStream.available())
                inputStream.read(buffer)
                val charset = Charset.forName(
                    ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 153)
                )
                String(buffer, charset)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } finally {
                try { inputStream?.close() } catch (e: Exception) { e.printStackTrace() }
            }
        } else {
            logger.debug(
                o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 179),
                o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 209)
            )
            null
        }
    }
    // The anonymous TypeToken subclass keeps the List<ShareItem> type for Gson.
    val typeToken = object : com.google.gson.reflect.TypeToken<List<ShareItem>>() {}
    // A null or empty string returns null without calling Gson.
    return if (fileStr != null && fileStr.isNotEmpty()) {
        try {
            com.google.gson.Gson().fromJson(fileStr, typeToken.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    } else null
}
