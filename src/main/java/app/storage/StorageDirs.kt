/*
 * Builds the app's own directory path under FileHelper's external root, using the package name
 * from AppProxy. Each method creates the directory if it is missing and returns the path with a
 * decoded suffix added. The two methods differ only in how the base is joined and in which decoded
 * pieces are appended.
 */
package app.storage

import app.debug.cache.AppProxy
import app.text.StringHelper
import strings.lookup.EncodedStringLookup
import java.io.File

/**
 * 通用存储系统工具类
 *
 * 用于应用存储系统根目录获取
 * */
object StorageDirs {

    init {
        // decoded value is not used
        EncodedStringLookup.decode(byteArrayOf(), 111)
    }

    // 应用存储目录，不存在时创建
    @JvmStatic
    fun getStorageDir(): String {
        val appPackageName = AppProxy.getPackageName()
        val stopChar = File.separatorChar
        val rootPath = FileHelper.getExternalRootDir()
        val storePath: String
        if (rootPath.isNotEmpty()) {
            // With root R and package p, the path becomes R + separator + p + separator + a
            // decoded piece.
            storePath = StringHelper.appendAndBuild(byteArrayOf(), 23, StringHelper.newBuilder(rootPath).append(stopChar).append(appPackageName).append(stopChar))
        } else {
            // With no external root, storePath starts empty, so the returned value is only the
            // decoded suffix.
            storePath = ""
        }
        //创建目录
        val filePath = File(storePath)
        if (!filePath.exists()) {
            // The result of mkdirs is ignored, so the path is returned whether or not creation
            // succeeded.
            filePath.mkdirs()
        }

        return StringHelper.appendAndBuild(byteArrayOf(), 220, StringHelper.newBuilder(storePath))
    }

    // 应用存储目录，不存在时创建
    @JvmStatic
    fun getStorageDirPath(): String {
        val appPackageName = AppProxy.getPackageName()
        val stopChar = File.separatorChar

        val rootPath = FileHelper.getExternalRootDir()
        val basePath: String
        if (rootPath.isNotEmpty()) {
            // Unlike getStorageDir, no separator follows the package name here.
            basePath = (rootPath + stopChar + appPackageName)
        } else {
            basePath = ""
        }
        // The directory that gets created includes this decoded piece, and the return line appends
        // a further decoded piece.
        val storePath = StringHelper.appendAndBuild(byteArrayOf(), 112, StringHelper.newBuilder(basePath))
        //创建目录
        val filePath = File(storePath)
        if (!filePath.exists()) {
            filePath.mkdirs()
        }

        return StringHelper.appendAndBuild(byteArrayOf(), 164, StringHelper.newBuilder(storePath))
    }

}
