/*
 * Holds one downloaded file's details as fixed values and reads the file's size from disk each
 * time it is asked. The app list reads the same fields under other names, so its size, icon and
 * system flag come from fileSize, icon and paused. Equality and hashing cover all ten constructor
 * fields.
 */
package app.download.model

import android.graphics.drawable.Drawable
import android.text.TextUtils
import app.main.core.runtime.AppRuntime
import app.util.text.codec.bytes.ByteStringDecoder
import java.io.File
import java.util.UUID

class DownloadItem(
    val taskId: String,
    val fileName: String,
    val icon: Drawable,
    val mimeType: String,
    val totalBytes: Long,
    val downloadedBytes: Long,
    val lastModified: Long,
    val filePath: String,
    val paused: Boolean,
    val extra: String?,
) {
    init {
        // Parses a fixed UUID; the result is not kept
        UUID.fromString(ByteStringDecoder.decode(byteArrayOf(), 5))
    }

    // The app list's names: the APK's length, the icon, and whether it is a system app (kept in paused)
    val appSize: Long get() = fileSize
    val iconDrawable: Drawable get() = icon
    val isSystemApp: Boolean get() = paused

    /**
     * Returns 0 for an empty filePath. Otherwise it returns File.length(), which is also 0 for a
     * missing file, so the value follows the file as it grows.
     */
    val fileSize: Long get() {
        val file = if (TextUtils.isEmpty(filePath)) {
            null
        } else {
            File(filePath)
        }
        return file?.length() ?: 0
    }

    /**
     * Passes the current runtime and this taskId to DownloadIdStore and returns its answer, which
     * may be null.
     */
    fun lookupDownloadId(): Long? {
        return DownloadIdStore.valueOf(AppRuntime.current(), taskId)
    }



    override fun toString(): String {
        return fileName + '\n' +
            icon + '\n' +
            mimeType + '\n' +
            totalBytes + '\n' +
            downloadedBytes + '\n' +
            lastModified + '\n' +
            filePath + paused + '\n' +
            extra
    }

    /**
     * Checks identity first, then the key fields taskId and fileName, then every remaining field.
     * Any single difference makes the items unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DownloadItem ||
            taskId != other.taskId ||
            fileName != other.fileName) {
            return false
        }
        if (icon != other.icon ||
            mimeType != other.mimeType ||
            totalBytes != other.totalBytes ||
            downloadedBytes != other.downloadedBytes ||
            lastModified != other.lastModified ||
            filePath != other.filePath ||
            paused != other.paused ||
            extra != other.extra
        ) {
            return false
        }
        return true
    }

    /**
     * Folds the fields with multiplier 31 in the order equals compares them, so equal items hash
     * equally. Paused adds 1 or 0 and a null extra adds 0.
     */
    override fun hashCode(): Int {
        var result = taskId.hashCode()
        result = 31 * result + fileName.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + mimeType.hashCode()
        result = 31 * result + java.lang.Long.hashCode(totalBytes)
        result = 31 * result + java.lang.Long.hashCode(downloadedBytes)
        result = 31 * result + java.lang.Long.hashCode(lastModified)
        result = 31 * result + filePath.hashCode()
        result = 31 * result + (if (paused) 1 else 0)
        result = 31 * result + (extra?.hashCode() ?: 0)
        return result
    }
}
