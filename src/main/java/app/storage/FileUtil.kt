/*
 * Turns path strings into File objects, deletes single files or whole directory trees, and hashes
 * strings into lowercase hex text. The String overload of delete goes through toFile, so null and
 * empty paths end up as a false result.
 */
package app.storage

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object FileUtil {

    fun toFile(path: String?): File? {
        return if (path?.isNotEmpty() == true) File(path) else null
    }

    fun delete(path: String?): Boolean {
        return delete(toFile(path))
    }

    /**
     * Returns true when nothing is left at the path: a missing path counts as success, and
     * directories go to deleteRecursively. Something that exists but is neither a file nor a
     * directory gives false.
     */
    fun delete(f: File?): Boolean {
        if (f == null) {
            return false
        }
        if (f.isDirectory) {
            return deleteRecursively(f)
        } else if (!f.exists() || f.isFile && f.delete()) {
            return true
        }
        return false
    }

    /**
     * Works depth first, removing children before the directory itself. It stops at the first
     * failure, which can leave part of the tree already deleted.
     */
    fun deleteRecursively(f: File): Boolean {
        if (!f.exists()) {
            return true
        } else if (!f.isDirectory) {
            return false
        }
        val files = f.listFiles()
        // listFiles gives null on an I/O error; that case skips the loop, and the final delete
        // then fails if the directory is not empty.
        if (!files.isNullOrEmpty()) {
            for (file in files) {
                if (file.isFile) {
                    if (!file.delete()) return false
                } else if (file.isDirectory) {
                    if (!deleteRecursively(file)) return false
                }
            }
        }
        return f.delete()
    }


    fun hexDigest(string: String): String {
        // Empty input is returned unchanged and is not hashed.
        if (string.isEmpty()) {
            return string
        }
        try {
            val md = MessageDigest.getInstance(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 132))
            val digestBytes = md.digest(string.toByteArray())
            val sb = StringBuffer()
            for (itembyte in digestBytes) {
                // Masking with 0xFF maps the signed byte to 0..255, so byte -1 becomes 255 and
                // prints as "ff" rather than "ffffffff".
                var s1 = Integer.toHexString(itembyte.toInt() and 0xFF)

                // A one-digit result, such as "a" for byte 10, gets the prefix prepended before it
                // is appended.
                if (s1.length == 1) {
                    s1 = ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 196) + s1
                }

                sb.append(s1)
            }

            return sb.toString()

        } catch (e: FileNotFoundException) {
            e.printStackTrace()

        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()

        } catch (e: IOException) {
            e.printStackTrace()
        }
        // After any caught exception the input string itself is returned in place of a digest.
        return string
    }
}
