/*
 * Turns files into other forms: getSuffixFrom cuts a name at a decoded marker, and getFileUri
 * gives a Uri for a File, picked by platform level.
 */
package app.ui.common

import android.net.Uri
import android.os.Build
import java.io.File
import app.base.core.di.component.holder.AppComponentHolder
import app.support.text.codec.core.ResourceStringDecoder
import androidx.core.content.FileProvider

object FileUtils {

    @JvmStatic
    fun getSuffixFrom(filename: String): String {
        // indexOf finds the first match, so the suffix starts at the earliest one; no match gives
        // -1 and an empty result.
        val index = filename.indexOf(ResourceStringDecoder.decode(byteArrayOf(), 17))
        var suffix = ""
        if (index >= 0) {
            suffix = filename.substring(index)
        }
        return suffix
    }

    @JvmStatic
    fun getFileUri(file: File): Uri {
        val contentUri: Uri
        // From API 24 a FileProvider content Uri is built; older levels get a plain file Uri.
        if (Build.VERSION.SDK_INT >= 24) {
            contentUri = FileProvider.getUriForFile(
                AppComponentHolder.baseAppComponent.application,
                ResourceStringDecoder.decode(byteArrayOf(), 200),
                file
            )
        } else {
            contentUri = Uri.fromFile(file)
        }
        return contentUri
    }
}
