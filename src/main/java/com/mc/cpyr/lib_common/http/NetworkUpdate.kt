/*
 * Runs a background connectivity probe as a WorkManager worker. startWork hands a
 * ConnectivityCheckTask resolver to CallbackToFutureAdapter, which calls attachCompleter and
 * returns the future WorkManager waits on. The resolver opens a TCP socket on an IO coroutine and
 * stores the outcome in NetworkWorkScheduler.updateEnabled. It then completes the future with
 * success and asks NetworkWorkScheduler to schedule the next run, so each run queues its
 * successor.
 */
package com.mc.cpyr.lib_common.http

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import codec.text.TextDecoder
import app.work.NetworkWorkScheduler
import com.core.sdk.app.work.WorkScheduler
import com.google.common.util.concurrent.ListenableFuture
import app.core.log.AppLogger
import lib.strings.StringDecoder
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NetworkUpdate(context: Context, workerParams: WorkerParameters) : ListenableWorker(context, workerParams) {

    /**
     * The work counts as running until the resolver calls completer.set, which happens on both the
     * success and the failure path.
     */
    override fun startWork(): ListenableFuture<Result> = CallbackToFutureAdapter.getFuture(ConnectivityCheckTask())

    companion object {
        // Runs once when the class is initialized, and the decoded result is discarded.
        init {
            StringDecoder.decode(byteArrayOf(), 224)
        }

        private fun getLogger(): AppLogger.EventLogger = AppLogger.getLogger(TextDecoder.decode(byteArrayOf(), 169))
    }

    private class ConnectivityCheckTask : CallbackToFutureAdapter.Resolver<Result> {

        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Result>): Any {
            // Blocking socket calls run on the IO dispatcher, off the thread that called
            // attachCompleter.
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    // Probe connectivity by opening a TCP connection on port 80
                    val socket = Socket()
                    socket.soTimeout = 5000
                    val address = InetSocketAddress(TextDecoder.decode(byteArrayOf(38, 81, 38, 8, 106, 11, 98, 6, 115, 93, 62, 81, 60), 81), 80)
                    socket.connect(address)
                    val isConnected = socket.isConnected
                    socket.close()
                    getLogger().debug(TextDecoder.decode(byteArrayOf(), 232) + isConnected)
                    // True here only because connect returned without throwing, and any exception
                    // skips this line.
                    NetworkWorkScheduler.updateEnabled = isConnected
                } catch (e: Exception) {
                    getLogger().error(TextDecoder.decode(byteArrayOf(), 196))
                    NetworkWorkScheduler.updateEnabled = false
                    // A failed probe still reports success to WorkManager, so WorkManager applies
                    // no retry of its own and the next attempt comes from the short scheduleUpdate
                    // below.
                    completer.set(Result.Success())
                    NetworkWorkScheduler.scheduleUpdate(1500)
                    return@launch
                }
                completer.set(Result.Success())
                // After success the next probe is scheduled with WorkScheduler.secondsDelta(60),
                // against 1500 after a failure.
                NetworkWorkScheduler.scheduleUpdate(WorkScheduler.secondsDelta(60))
            }
            // The returned object only labels the future, since CallbackToFutureAdapter uses it in
            // the future's toString.
            return StringDecoder.decode(byteArrayOf(), 74)
        }
    }

}
