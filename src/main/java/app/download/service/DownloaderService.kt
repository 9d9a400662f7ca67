/*
 * Provides downloading as a routed IDownloader service. init creates one DownloadWatcher for the
 * context and registers it as a broadcast receiver for two actions. download turns the url into a
 * task key, asks DownloadUtils.taskIds for that key's stored id and passes each emitted id to
 * DownloadTask, which then enqueues or removes.
 */
package app.download.service

import android.content.Context
import android.content.IntentFilter
import app.base.common.net.download.util.DownloadUtils
import strings.cipher.StringCipher
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.web.IDownloader
import com.tz.gg.zz.adsmodule.d.DownloadWatcher
import guard.strings.StringVault
import io.reactivex.rxkotlin.subscribeBy

/**
 * 下载服务
 */
@Route(path = "/extsrv/downloader")
class DownloaderService : IDownloader {

    // 下载监听
    lateinit var watcher: DownloadWatcher

    /**
     * A null context returns before the watcher is created, so a later call can still initialize
     * it.
     */
    override fun init(context: Context?) {
        if (context == null) return
        // 启动监听服务
        if (!::watcher.isInitialized) {
            // 下载监听
            watcher = DownloadWatcher(context)
            // 广播接收器只注册一次
            if (watcher.started.compareAndSet(false, true)) {
                val filter = IntentFilter()
                filter.addAction(StringCipher.decode(byteArrayOf(), 212))
                filter.addAction(StringVault.reveal(byteArrayOf(), 149))
                // The receiver is registered on the watcher's own context.
                watcher.context.registerReceiver(watcher, filter)
            }
        }
    }

    /**
     * The key is built from a fixed prefix and the url, so DownloadTask receives the same key that
     * was looked up.
     */
    override fun download(url: String) {
        // 获取key
        val key = DownloadUtils.getTaskKeyMd5(StringCipher.decode(byteArrayOf(), 17), url)
        // 执行下载
        DownloadUtils.taskIds.value
            .download(key)
            .subscribeBy { DownloadTask(url, key)(it) }
    }
}
