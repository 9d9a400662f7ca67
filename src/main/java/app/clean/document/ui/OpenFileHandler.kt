/*
 * Opens the file at a path in another app, after logging an action labelled by the filter model's
 * position. The MIME type comes from the file's suffix. An unknown type only shows a toast.
 * Otherwise an intent with the file URI and grant flags starts only if another app resolves it,
 * and each launch failure shows a toast.
 */
package app.clean.document.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.webkit.MimeTypeMap
import app.ui.ToastUtils
import app.viewmodel.FilterViewModel
import app.download.tracking.EventTracker
import app.ui.common.FileUtils
import lib.strings.StringDecoder
import codec.text.TextDecoder
import java.io.File

internal class OpenFileHandler(@JvmField val owner: OpenFileOwner) : (String) -> Unit {

    override operator fun invoke(path: String) {
        val frag = owner.fragment
        val position = (frag.mModel as FilterViewModel).position
        // Positions 2 and 4 get their own labels. Every other position, including 0, falls back to
        // one shared default label.
        val action = when (position) {
            0x0002 -> TextDecoder.decode(byteArrayOf(), 1)
            0x0004 -> TextDecoder.decode(byteArrayOf(), 53)
            else -> StringDecoder.decode(byteArrayOf(), 155)
        }
        EventTracker.logAction(StringDecoder.decode(byteArrayOf(), 3), action)
        val ctx = frag.requireActivity()
        val suffix = FileUtils.getSuffixFrom(path)
        // substring(1) drops the suffix's first character, so a suffix of ".pdf" is looked up as
        // "pdf".
        val mime = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(suffix.substring(1))
        val intent = Intent(TextDecoder.decode(byteArrayOf(), 126))
        val uri = FileUtils.getFileUri(File(path))
        val mimeType = mime ?: ""

        if (mime.isNullOrEmpty()) {
            ToastUtils.showOnMainThread(StringDecoder.decode(byteArrayOf(), 48))
        } else {
            // One specific MIME type gets the URI with no explicit type, plus a boolean extra. All
            // other types set the data and the type together.
            if (StringDecoder.decode(byteArrayOf(), 13) == mimeType) {
                intent.setData(uri)
                intent.putExtra(StringDecoder.decode(byteArrayOf(), 64), true)
            } else {
                intent.setDataAndType(uri, mimeType)
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            try {
                val apps = ctx.packageManager.queryIntentActivities(intent, 0)
                // The intent launches only when something other than this app can handle it. A
                // single match whose package equals ours shows the toast instead.
                if (apps.isNotEmpty() && (apps.size != 1 || ctx.applicationInfo.packageName != apps[0].activityInfo.packageName)) {
                    ctx.startActivity(intent)
                } else {
                    ToastUtils.showOnMainThread(TextDecoder.decode(byteArrayOf(), 240))
                }
            } catch (e: ActivityNotFoundException) {
                ToastUtils.showOnMainThread(TextDecoder.decode(byteArrayOf(), 223))
            } catch (e: SecurityException) {
                ToastUtils.showOnMainThread(StringDecoder.decode(byteArrayOf(), 94))
            } catch (e: RuntimeException) {
                ToastUtils.showOnMainThread(TextDecoder.decode(byteArrayOf(), 176))
            }
        }
    }
}
