/*
 * Rejects directories, even ones named *.xlog, and names such as a.xlog.bak.
 */
package base.util.log

import java.io.File
import java.io.FileFilter

/** Accepts the xlog log files (".xlog"). */
object LogFileFilter : FileFilter {
    override fun accept(file: File): Boolean = file.isFile && file.name.endsWith(".xlog")
}
