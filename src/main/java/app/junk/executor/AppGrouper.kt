/*
 * Groups item records by package name into an insertion-ordered map, with one list per package
 * headed by a synthetic ItemDetails entry. groupPackages first walks the old items, creating each
 * group the first time its key appears and appending the item unless its selected text matches its
 * cache path. It then adds a header-only group, labelled through PackageManager, for each
 * installed package that is not yet keyed. packageNameOf supplies the key for both passes.
 */
package app.junk.executor

import android.content.pm.PackageManager
import app.db.entity.ItemDetails
import app.base.core.di.component.holder.AppComponentHolder
import app.net.api.text.TextSelector
import app.storage.FileHelper
import app.util.text.codec.bytes.ByteStringDecoder

object AppGrouper {
    fun groupPackages(
        installed: List<String>,
        old: List<ItemDetails>
    ): Map<String, MutableList<ItemDetails>> {
        val out = mutableMapOf<String, MutableList<ItemDetails>>()

        for (details in old) {
            val pkg = packageNameOf(details)
            // The header is built only when the key is first seen, so its subtitle comes from the
            // first item of that package; for example, two kept items titled com.a give [header,
            // first, second].
            val list = out.getOrPut(pkg) {
                mutableListOf(
                    ItemDetails(
                        0L,
                        packageNameOf(details),
                        details.subtitle,
                        1,
                        0,
                        ByteStringDecoder.decode(byteArrayOf(), 130),
                        FileHelper.buildCachePath(packageNameOf(details)),
                        "",
                        1
                    )
                )
            }

            val cachePath = FileHelper.buildCachePath(packageNameOf(details))

            // Items whose selected text matches their cache path are not added to the group
            val text = TextSelector.selectText(details)
            if (text != null && text.equals(cachePath, ignoreCase = true)) {
                continue
            }

            list += details
        }

        for (pkg in installed) {
            // Packages already grouped from old items keep that group, so an installed package
            // never gets a second header.
            if (out.containsKey(pkg)) continue

            val context = AppComponentHolder.baseAppComponent.context()

            @Suppress("DEPRECATION")
            val label: CharSequence = try {
                val packageInfo = context.packageManager.getPackageInfo(pkg, 0)
                try {
                    packageInfo.applicationInfo.loadLabel(context.packageManager)
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    ""
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                ""
            }
            out[pkg] = mutableListOf(
                ItemDetails(
                    0L,
                    pkg,
                    label.toString(),
                    1,
                    0,
                    ByteStringDecoder.decode(byteArrayOf(), 223),
                    FileHelper.buildCachePath(pkg),
                    "",
                    1
                )
            )
        }

        // mutableMapOf keeps insertion order, so groups from old items come first and
        // installed-only groups follow.
        return out
    }

    fun packageNameOf(details: ItemDetails): String {
        val title = details.title
        // A null or empty title, or one equal to the decoded string, maps to the empty key, so all
        // such items share one group.
        return if (title.isNullOrEmpty() || title == ByteStringDecoder.decode(byteArrayOf(), 30)) "" else title
    }
}
