/*
 * Finds files under external storage whose names end with a decoded suffix, ignoring case, and
 * turns each one into an AppInfo record. scanApkFiles picks the storage root and walks it through
 * collectFiles. SuffixFileFilter lets every directory through so the walk reaches nested folders.
 * Label, icon and package for each match are then read from the APK file using the shared app
 * context.
 */
package app.apk.scan

import android.content.Context
import android.os.Environment
import app.base.core.di.component.holder.AppComponentHolder
import app.shared.util.format.text.size.SizeFormatter
import app.core.base.common.util.file.getApkIcon
import app.core.base.common.util.file.getApkLabel
import app.core.base.common.util.file.getApkPackage
import app.data.dao.AppInfo
import app.clean.process.Log2
import app.util.text.codec.bytes.ByteStringDecoder
import lib.strings.StringDecoder
import java.io.File
import java.io.FileFilter

object ApkScanner {

    init {
        StringDecoder.EncodedStringLookup(byteArrayOf(), 40)
    }

    fun scanApkFiles(): List<AppInfo> {
        val fileList = mutableListOf<File>()
        // When external storage is not mounted, the root becomes File(""), which does not exist,
        // so collectFiles returns at once and the list is empty.
        val rootPath = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED)
            Environment.getExternalStorageDirectory().absolutePath
        else
            ""

        collectFiles(fileList, File(rootPath), SuffixFileFilter(ByteStringDecoder.decode(byteArrayOf(), 127)))

        // Each matched file yields one AppInfo, with its size given both in raw bytes and as
        // formatted text.
        return fileList.map { file ->
            Log2.logError(
                StringDecoder.EncodedStringLookup(byteArrayOf(), 5),
                StringDecoder.EncodedStringLookup(byteArrayOf(), 97) + file.path
            )

            val name = getApkLabel(AppComponentHolder.baseAppComponent.appContext, file.path)
            val icon = getApkIcon(AppComponentHolder.baseAppComponent.appContext, file.path)
            val pkg = getApkPackage(AppComponentHolder.baseAppComponent.appContext, file.path)
            AppInfo(
                name, pkg, file.path,
                file.lastModified(),
                icon,
                file.length(),
                SizeFormatter.formatSize(file.length())
            )
        }
    }

    private fun collectFiles(result: MutableList<File>, node: File?, filter: FileFilter) {
        // A null or missing node adds nothing. Past this check the node is known to be non-null.
        if (node?.exists() != true) return
        // A root that is itself a file is added without its suffix being checked.
        if (node.isFile) { result.add(node); return }
        // listFiles gives null for unreadable directories, so they are skipped.
        node.listFiles(filter)?.forEach { collectFiles(result, it, filter) }
    }

    private class SuffixFileFilter(val suffix: String) : FileFilter {
        override fun accept(pathname: File?): Boolean = when {
            pathname == null -> false
            // Directories always pass, so recursion can descend into them.
            pathname.isDirectory -> true
            else -> pathname.name.endsWith(suffix, ignoreCase = true)
        }
    }

    fun delete(context: Context, filePath: String) {

    }
}
