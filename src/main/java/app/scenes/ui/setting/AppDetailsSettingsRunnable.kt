/*
 * Builds an intent whose data URI ends with this application's package name and launches it
 * through the activity-result launcher, so the registered callback receives the outcome.
 */
package app.scenes.ui.setting

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import codec.text.TextDecoder

class AppDetailsSettingsRunnable(val application: Application, val callback: ActivityResultLauncher<Intent>) : Runnable {
    override fun run() {
        val intent: Intent = Intent(TextDecoder.decode(byteArrayOf(), 95),
                Uri.parse(TextDecoder.decode(byteArrayOf(), 206) + application.packageName))
        callback.launch(intent, null)
    }
}
