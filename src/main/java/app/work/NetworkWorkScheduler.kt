/*
 * Schedules a one-time NetworkUpdate job through WorkManager under a fixed unique name. The
 * context comes from the app component holder.
 */
package app.work

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.base.core.di.component.holder.AppComponentHolder
import codec.text.TextDecoder
import com.mc.cpyr.lib_common.http.NetworkUpdate
import java.util.concurrent.TimeUnit
import lib.strings.StringDecoder

object NetworkWorkScheduler {
    
    /**
     * Volatile so that a write on one thread is seen by readers on other threads.
     */
    @JvmField
    @Volatile
    var updateEnabled: Boolean = true
    
    private fun getContext(): Context = AppComponentHolder.baseAppComponent.context()
    
    @JvmStatic
    fun scheduleUpdate(delaySeconds: Long) {
        val updateRequest = OneTimeWorkRequest.Builder(NetworkUpdate::class.java)
            .apply {
                // Zero or negative delays add no initial delay, so the work is eligible to run at
                // once.
                if (delaySeconds > 0) setInitialDelay(delaySeconds, TimeUnit.SECONDS)
                addTag(StringDecoder.decode(byteArrayOf(), 67))
            }.build()
        
        // REPLACE cancels any pending work with the same unique name, so repeated calls keep only
        // the newest request.
        WorkManager.getInstance(getContext()).enqueueUniqueWork(
            TextDecoder.decode(byteArrayOf(), 11), ExistingWorkPolicy.REPLACE, updateRequest
        )
    }
}
