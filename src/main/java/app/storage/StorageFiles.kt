/*
 * Copies a file through a 1 KB buffer, takes the name part out of a path, and returns the path of
 * the public DCIM folder.
 */
package app.storage

import android.os.Environment
import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

object StorageFiles {
   
    
    /**
     * Returns false when the source is missing, is not a regular file, cannot be read, or when any
     * exception occurs. The target is created or overwritten.
     */
    @JvmStatic
    fun copyFile(fromFile: String, toFile: String): Boolean {
        try {
            val src = File(fromFile)
            // 源文件不存在、不是文件或者不能读取时返回false
            if(!src.exists() || !src.isFile || !src.canRead()) {
                return false
            }
            val fis = FileInputStream(fromFile)
            val fos = FileOutputStream(toFile)
            var current = 0
            val buffer = ByteArray(1024)
            // 先读取，再写入，读到-1就说明读完了
            while (-1 != fis.read(buffer).also { current = it }) {
                fos.write(buffer, 0, current)
            }
            fis.close()
            fos.flush()
            fos.close()
            return true
        } catch (e: Exception) {
            Log.d(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 85),
                o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 234) + e.message)

            // 遇到异常的话返回false
            return false
        }
    }

    @JvmStatic
    fun getFileName(filePath: String): String {
        // 返回最后一次出现 OS 文件夹分隔符（/或\）的位置
        val start = filePath.lastIndexOf('/').coerceAtLeast(filePath.lastIndexOf('\\'))
        // 返回最后一个分隔符之后的部分
        return filePath.substring(start + 1)
    }

    
    @JvmStatic
    fun getDcimPath(): String {
        // The directory is not created here, so the path may not exist yet.
        val dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        return dcim.absolutePath
    }

}
