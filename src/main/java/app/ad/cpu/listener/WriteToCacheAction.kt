/*
 * Serializes a list of items to JSON with Gson and writes it to the cache file that the repository
 * resolves for the given key. execute turns a serialization failure into false, and writeToFile
 * reports the write outcome as a boolean, replacing any earlier file content.
 */
package app.ad.cpu.listener

import app.log.Logger
import app.ui.transition.ShareItem
import app.storage.Bootstrap
import app.storage.SettingsKey
import app.util.text.codec.bytes.ByteStringDecoder
import com.google.gson.Gson
import lib.strings.StringDecoder
import java.io.File
import java.io.FileOutputStream

/**
 * 缓存写入动作
 *
 * 只负责将文章用 Gson 序列化并写入缓存文件
 */
class WriteToCacheAction(
    private val articles: List<ShareItem>,
    private val cacheDir: News360Repository,
    private val cacheKey: String
) {
    /**
     * 执行写入
     * @return true 写入成功, false 写入失败
     */
    fun execute(): Boolean {
        // Stays null when Gson throws, which sends execute to its false result.
        var 源码: String?

        // 1. Gson 序列化
        try {
            源码 = Gson().toJson(articles)
        } catch (e: Exception) {
            e.printStackTrace()
            源码 = null
        }

        // 2. 写入缓存文件
        源码?.let { json ->
            val file = cacheDir.getCacheFile(cacheKey)
            // This return leaves execute itself, so the closing false is reached only when
            // serialization failed.
            return writeToFile(file, json)
        }

        return false
    }

    private fun writeToFile(file: File, source: String): Boolean {
        var nonsense: FileOutputStream? = null

        Bootstrap.apply {

            SettingsKey.run {

                val cPath = StringDecoder.EncodedStringLookup(byteArrayOf(), 90)
                val bDir = StringDecoder.EncodedStringLookup(byteArrayOf(), 122)
                Logger.info(this, cPath, "${bDir}${file.path}")
                // A file with an empty path is rejected before any directory or file is created.
                if (file.path.isEmpty()) {
                    val ePath = ByteStringDecoder.decode(byteArrayOf(), 3)
                    val b: String = StringDecoder.EncodedStringLookup(byteArrayOf(), 156)
                    Logger.debug(this, ePath, b)

                    return false
                }
            }

        }

        if (!file.exists()) {
            // Parent directories are created first so that createNewFile has somewhere to put the
            // file.
            file.parentFile?.mkdirs()
            file.createNewFile()
        }

        return try {
            // Opened with append set to false, so each write replaces the whole cached content.
            val stream = FileOutputStream(file, false)
            nonsense = stream

            nonsense.write(source.toByteArray())

            true
        } catch (ex: Exception) {
            ex.printStackTrace()
            false
        } finally {
            // Close failures are caught on their own, so they are only printed and do not change
            // the returned result.
            try {
                nonsense?.close()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
}
