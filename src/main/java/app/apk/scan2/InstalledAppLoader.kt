/*
 * Collects user-installed packages other than this app and asks the path repository for paths
 * stored for them. It then groups those paths by package and hands the groups to a fetcher chosen
 * by Android version, which reports cards through the callback. validate runs the same per-item
 * delete pass as the APK scanner.
 */
package app.apk.scan2

import android.content.pm.ApplicationInfo
import android.os.Build
import android.util.Log

import app.base.core.di.component.holder.AppComponentHolder
import app.storage.documents.DocumentTreeLoader
import app.storage.documents.Fetcher
import app.storage.documents.JunkScanner
import junk.path.store.PathRepository
import api.model.FeedCard
import app.junk.executor.AppGrouper
import app.pages.source.PageSource
import app.storage.FileHelper
import codec.text.TextDecoder
import androidx.core.util.Consumer

class InstalledAppLoader: PageSource() {
    companion object {
        init { TextDecoder.decode(byteArrayOf(), 226) }
    }

    /**
     * Set only when load reaches the fetch step; reading it earlier throws an
     * uninitialized-property exception.
     */
    lateinit var repository: Fetcher

    override fun validate(card: FeedCard): Boolean {
        var result = false
        try {
            card.cardItems?.forEach { FileHelper.delete(it.category) }
            result = true
        } catch (e: Exception) {
        }
        return result
    }

    override fun load(callback: Consumer<FeedCard>): Boolean {
        val instance = AppComponentHolder.baseAppComponent.context
        // Keeps only packages that have application info, are not this app and lack FLAG_SYSTEM,
        // then passes just their package names on.
        val packages = instance.packageManager.getInstalledPackages(0)
            .filter { it?.applicationInfo != null && it.packageName != instance.packageName  }
            .filter { (it.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM) == 0 }
            .filterNotNull()
            .map { it.packageName }

        val list = PathRepository.getInstance().queryPaths(packages)
        // A null or empty result returns false before any fetcher is created or the callback is
        // used.
        if (list.isNullOrEmpty()) { Log.e(TextDecoder.decode(byteArrayOf(), 237),
            TextDecoder.decode(byteArrayOf(), 92)); return false
        } else {
            val junkMap = AppGrouper.groupPackages(packages, list)
            // Android 11 (R) and later use DocumentTreeLoader, and earlier versions use
            // JunkScanner; load returns true once fetch returns.
            repository = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) DocumentTreeLoader() else JunkScanner()
            repository.fetch(junkMap, callback = callback)
        }

        return true
    }
}
