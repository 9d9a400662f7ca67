/*
 * Rebuilds the list of scanned APK files held by a TabFragmentFactory and shows their count in its
 * text view. run() filters the ApkScanner results, sorts them by size, stores them in
 * factory.itemsRef, then reads them back through getItems() to build the message. The count inside
 * that message is coloured, and run() always returns true.
 */
package app.battery.popup

import android.graphics.Color
import app.base.core.di.component.holder.AppComponentHolder
import app.ui.span.SpanBuilder
import app.data.dao.AppInfo
import app.apk.scan.ApkScanner
import app.text.ByteCipher
import app.support.text.codec.core.ResourceStringDecoder
import app.clean.process.Log2
import lib.strings.StringDecoder

class PackagePopupTask(
    private val factory: TabFragmentFactory
) {

    fun run(): Boolean {
        val apkFiles = ApkScanner.scanApkFiles().filter { info ->
            val context = AppComponentHolder.baseAppComponent.getContext()
            val packageName = info.packageName
            // If getApplicationInfo throws, for example when the package is not installed, the
            // package counts as not enabled.
            val enabled = try {
                context.packageManager.getApplicationInfo(packageName, 0).enabled
            } catch (e: Exception) {
                false
            }
            // diff is the age in milliseconds, and 259,200,000 ms is 72 hours. A disabled package
            // that is 4 days old passes the filter, while one that is 1 day old is dropped.
            val diff = System.currentTimeMillis() - info.timestamp
            Log2.logError(
                StringDecoder.lookup(byteArrayOf(), 233),
                StringDecoder.lookup(byteArrayOf(), 194) + enabled + StringDecoder.lookup(byteArrayOf(), 156) + diff
            )
            // keep enabled packages and those older than three days
            enabled || diff > 259_200_000L
        }.sortedWith(PackageOrderComparator())

        factory.itemsRef.set(apkFiles)

        // 刷新界面
        val itemCount = factory.getItems()?.size ?: 0
        // When getItems() returns null, the count falls back to 0.
        val countText = itemCount.toString()
        val builder = StringBuilder()
        ByteCipher.appendDecoded(byteArrayOf(), 234, builder, countText)
        val message = ByteCipher.appendDecodedAndBuild(byteArrayOf(), 115, builder)
        factory.getTextView().setText(
            SpanBuilder.formatWithPlaceholders(
                message,
                arrayOf(countText),
                Color.parseColor(ResourceStringDecoder.decode(byteArrayOf(), 23))
            )
        )
        return true
    }

    private class PackageOrderComparator : Comparator<AppInfo> {
        override fun compare(
            o1: AppInfo,
            o2: AppInfo
        ): Int {
            // The arguments are swapped, so larger sizes sort first.
            return compareValues(o2.size, o1.size)
        }
    }
}
