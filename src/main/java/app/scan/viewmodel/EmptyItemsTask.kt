/*
 * Gathers cards from two sources in order: first the installed-app junk request through
 * TaskDispatcher, then the APK file scan, which adds one FeedEntry per file it finds. The combined
 * list goes to the view model once, and the task then returns true.
 */
package app.scan.viewmodel

import api.model.FeedEntry
import app.apk.scan.ApkScanner
import app.apk.scan2.InstalledAppLoader
import app.dispatch.TaskDispatcher
import app.junk.executor.JunkExecutor
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The scan step when no scan result was handed to the junk page: runs the junk request (1) over the
 * installed apps' junk paths and the leftover APK files in storage, and gives what it found to [model].
 */
class EmptyItemsTask(private val model: ScanResultViewModel, continuation: Continuation<*>?) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
        val found = mutableListOf<FeedEntry>()
        val request = JunkExecutor(JunkExecutor.Builder().setCode(1).setEntries(listOf(InstalledAppLoader())))
        // each callback hands on the whole bundle so far: the latest one holds every card
        TaskDispatcher.instance.execute(request) { bundle -> found.clear(); bundle.items?.forEach { found += it.cardItems.orEmpty() } }
        // Only the file scan runs on the IO dispatcher; the loop and setItems stay on the caller's
        // dispatcher.
        withContext(Dispatchers.IO) { ApkScanner.scanApkFiles() }.forEach {
            // ApkScanner's AppInfo holds the file's label, package, path and size in that order
            found += FeedEntry(iconRes = 0, type = 6, name = it.packageName, description = it.label, size = it.size, uri = it.versionName)
        }
        model.setItems(found)
        return true
    }
}
