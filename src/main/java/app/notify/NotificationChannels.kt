/*
 * Registers a low-importance notification channel when the object is first accessed, logging that
 * initialization first; channel creation runs only on Android O and later.
 */
package app.notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import app.context.AppContext

object NotificationChannels {

    init {
        Logger.log(
            o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 56),
            o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 124)
        )
        //创建通道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // NotificationChannel exists only from API 26, so older devices skip this block and no
            // channel is registered there.
            val serviceChannel = NotificationChannel(
                ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 191),
                ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 242),
                NotificationManager.IMPORTANCE_LOW
            )
            // Lights and the launcher badge are turned off for notifications posted to this
            // channel.
            serviceChannel.enableLights(false)
            serviceChannel.setShowBadge(false)
            // The NotificationManager is taken from the application context, so no activity is
            // needed.
            val mainService = AppContext.getApplication()
                .getSystemService(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 146)) as NotificationManager
            mainService.createNotificationChannel(serviceChannel)
        }
    }
}
