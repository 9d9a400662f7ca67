/*
 * Receives download broadcasts and dispatches on the intent action. One action is ignored, one
 * reports a completed download's record to the download host, and one only logs the id. Null
 * contexts or intents are dropped.
 */
package com.tz.gg.zz.adsmodule.d

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.core.log.AppLogger
import app.util.text.codec.bytes.ByteStringDecoder
import app.download.service.DownloadHost
import lib.strings.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 监听下载
 */
class DownloadWatcher(context: Context) : BroadcastReceiver() {

    /**
     * Keeps the application context, so the receiver holds no shorter-lived context that was
     * passed in.
     */
    val context: Context = context.applicationContext
    val started: AtomicBoolean = AtomicBoolean(false)

    /**
     * A getter, so the tagged logger is fetched on each access rather than stored.
     */
    val logger
        get() = AppLogger.tag(StringDecoder.decode(byteArrayOf(), 14))

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return
        when (intent.action) {
            StringDecoder.decode(byteArrayOf(), 72) -> {
                // recognized, but nothing is done for this action
            }

            ByteStringDecoder.decode(byteArrayOf(), 216) -> {
                val id = intent.getLongExtra(ByteStringDecoder.decode(byteArrayOf(), 103), -1)
                // Ids of zero or below are ignored, including the -1 default used when the extra
                // is absent.
                if (id > 0) {
                    logger.info(StringDecoder.decode(byteArrayOf(), 213) + id)
                    DownloadHost.instance.onCompleted(DownloadHost.instance.findRecord(id))
                }
            }

            StringDecoder.decode(byteArrayOf(), 120) -> {
                val id = intent.getLongExtra(StringDecoder.decode(byteArrayOf(), 90), -1)
                if (id > 0) {
                    logger.debug(ByteStringDecoder.decode(byteArrayOf(), 79) + id)
                }
            }
        }
    }

}
