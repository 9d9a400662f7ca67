/*
 * Resolves external storage paths, classifies file paths by their suffix, and deletes or measures
 * files and directory trees. getExternalRootDir builds on getExternalStorageRoot, and both return
 * an empty string when the storage state check fails, so callers must treat empty as
 * "unavailable". delete sends directories to deleteDir, which recurses depth-first and stops at
 * the first failure. getDirSize walks the tree the same way, adding up file lengths.
 */
package app.storage

import android.os.Environment
import app.text.StringHelper
import app.util.text.codec.bytes.ByteStringDecoder
import strings.lookup.EncodedStringLookup
import java.io.File

object FileHelper {

    /**
     * 获得外部存储根目录（目前根目录只有存储卡External）
     */
    fun getExternalStorageRoot(): String {
        var sddir = ""
        // Only when the storage state equals the decoded constant is the directory path read;
        // otherwise the empty default is returned.
        val sdCardExist = Environment.getExternalStorageState() == ByteStringDecoder.decode(byteArrayOf(), 117)
        if (sdCardExist) {
            sddir = Environment.getExternalStorageDirectory().absolutePath
        }
        return sddir
    }

    /**
     * 获得跟目录
     */
    fun getExternalRootDir(): String {
        val sdDir = getExternalStorageRoot()
        // An empty root passes through as an empty string, so no separators or decoded segments
        // are added to nothing.
        return if (sdDir.isNotEmpty()) {
            // The result is the root, a separator, a decoded segment and another separator,
            // followed by a decoded tail that StringHelper appends.
            StringHelper.appendDecodedToString(byteArrayOf(), 42, StringHelper.newBuilder(sdDir).append(File.separatorChar)
                    .append(EncodedStringLookup.decode(byteArrayOf(), 28)).append(File.separatorChar))
        } else {
            ""
        }
    }

    fun delete(filePath: String?): Boolean {
        // A null or empty path gives null, which delete(File?) turns into false.
        val file = toFileOrNull(filePath)
        return delete( file)
    }

    /**
     * 删除文件
     * 返回删除文件的结果 成功：true  失败：false
     * */
    fun delete(file: File?): Boolean {
        return if (file == null) {
            false
        } else if (file.isDirectory) {
            deleteDir(file)
        } else {
            // A path that does not exist counts as deleted and returns true; an existing entry
            // that is neither a file nor a directory returns false.
            !file.exists() || file.isFile && file.delete()
        }
    }

    /**
     * 删除文件夹
     */
    fun deleteDir(dir: File): Boolean {
        //判断文件或文件夹是否存在
        if (!dir.exists()) {
            return true
        }
        if (!dir.isDirectory) {
            return false
        }

        // listFiles can return null on an I/O error; null and empty both skip straight to deleting
        // the directory itself.
        val dirFileList = dir.listFiles()
        //判断目录是否为空
        if (dirFileList?.isNotEmpty() == true) {
            for (file in dirFileList) {
                if (file.isFile) {
                    // The first failure returns false at once, so earlier deletions stay done and
                    // the rest of the tree is left in place.
                    if (!file.delete()) {
                        return false
                    }
                } else if (file.isDirectory) {
                    if (!deleteDir(file)) {
                        return false
                    }
                }
            }
        }
        //删除当前文件夹
        return dir.delete()
    }

    fun toFileOrNull(filePath: String?): File? {
        return if (filePath != null && filePath.isNotEmpty()) {
            File(filePath)
        } else {
            null
        }
    }

    /**
     * Builds a relative path from two decoded segments and urlHash, each followed by a separator,
     * then a decoded tail; urlHash is inserted as given.
     */
    fun buildCachePath(urlHash: String): String {
        val builder = StringBuilder()
                .append(ByteStringDecoder.decode(byteArrayOf(), 38)).append(File.separatorChar)
                .append(ByteStringDecoder.decode(byteArrayOf(), 239)).append(File.separatorChar).append(urlHash).append(File.separatorChar)
        return StringHelper.appendAndBuild(byteArrayOf(), 157, builder)
    }

    /**
     * Each classifier below compares the suffix with ignoreCase set to true, so the letter case of
     * the extension does not matter.
     */
    fun hasFileExtension(filePath: String): Boolean = filePath.endsWith(ByteStringDecoder.decode(byteArrayOf(), 165), true)

    fun isDocumentPath(filePath: String): Boolean = filePath.endsWith(ByteStringDecoder.decode(byteArrayOf(), 177), true)

    fun isVideoPath(filePath: String): Boolean = filePath.endsWith(ByteStringDecoder.decode(byteArrayOf(), 66), true)
            || filePath.endsWith(ByteStringDecoder.decode(byteArrayOf(), 62), true) || filePath.endsWith(EncodedStringLookup.decode(byteArrayOf(), 78), true) || filePath.endsWith(EncodedStringLookup.decode(byteArrayOf(), 179), true)

    fun isImagePath(filePath: String): Boolean = filePath.endsWith(EncodedStringLookup.decode(byteArrayOf(), 74), true) || filePath.endsWith(ByteStringDecoder.decode(byteArrayOf(), 229), true) || filePath.endsWith(ByteStringDecoder.decode(byteArrayOf(), 248), true) || filePath.endsWith(EncodedStringLookup.decode(byteArrayOf(), 22), true)

    /**
     * Returns true as soon as any of the nine decoded suffixes matches.
     */
    fun isMediaPath(filePath: String) = filePath.endsWith(EncodedStringLookup.decode(byteArrayOf(), 129), true)
            || filePath.endsWith(ByteStringDecoder.decode(byteArrayOf(), 39), true) || filePath.endsWith(EncodedStringLookup.decode(byteArrayOf(), 6), true) || filePath.endsWith(EncodedStringLookup.decode(byteArrayOf(), 208), true) || filePath.endsWith(EncodedStringLookup.decode(byteArrayOf(), 110), true) || filePath.endsWith(ByteStringDecoder.decode(byteArrayOf(), 1), true) || filePath.endsWith(EncodedStringLookup.decode(byteArrayOf(), 77), true) || filePath.endsWith(EncodedStringLookup.decode(byteArrayOf(), 208), true) || filePath.endsWith(ByteStringDecoder.decode(byteArrayOf(), 21), true)

    /**
     * 获取目录文件大小
     */
    fun getDirSize(dir: File): Long {
        // A plain file passed in gives 0, not its own length.
        if (!dir.exists() || !dir.isDirectory) {
            return 0
        }
        var dirSize: Long = 0
        val files = dir.listFiles()
        // A null result from listFiles is treated like an empty directory.
        if (!files.isNullOrEmpty()) {
            for (file in files) {
                if (file.isDirectory) {
                    // For example, a directory holding a 10-byte file and a subdirectory with a
                    // 5-byte file sums to 10 + 5 = 15.
                    dirSize += getDirSize(file) // 递归
                } else {
                    dirSize += file.length()
                }
            }
        }
        return dirSize
    }

}
