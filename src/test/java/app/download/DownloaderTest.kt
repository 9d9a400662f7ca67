/*
 * Drives DownloaderService against Robolectric's DownloadManager shadow and counts the enqueued
 * requests to see when a URL is queued again. It also checks the toast the service shows on
 * queuing.
 */
package app.download

import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.download.service.DownloaderService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * File downloads: the downloader service hands a file's address to the system download manager
 * (Robolectric's records it, fetching nothing) and forgets the task once the watcher hears it finished. The
 * watcher listens for other actions ("212"/"149") than it handles ("216"), so the test hands it the broadcast.
 */
@RunWith(RobolectricTestRunner::class)
class DownloaderTest {

    @Test
    fun downloadIsQueuedAndForgottenWhenDone() {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(DownloadManager::class.java)
        // Enqueued first so the service's own request gets id 1, the id the completion broadcast
        // names below.
        manager.enqueue(DownloadManager.Request(Uri.parse("http://127.0.0.1/other.bin"))) // the device's own, id 0
        val url = "http://127.0.0.1:8080/files/game.apk"
        val service = DownloaderService().apply { init(app) }

        service.download(url)
        shadowOf(Looper.getMainLooper()).idle()
        // Two requests: the one above and the service's, which the shadow stores at index 1.
        assertEquals(2, shadowOf(manager).requestCount)
        assertEquals(Uri.parse(url), shadowOf(shadowOf(manager).getRequest(1)).uri)
        assertEquals("7", ShadowToast.getTextOfLatestToast())

        // Calls the receiver directly with the service's download id 1, so the service forgets
        // that task.
        service.watcher.onReceive(app, Intent("216").putExtra("103", 1L))
        service.download(url)
        // A third request shows the same URL is queued anew once its task has been forgotten.
        assertEquals(3, shadowOf(manager).requestCount)
    }
}
