/*
 * For requests marked silent, reads all items from the junk database's item details table and logs
 * how many there are. A failure is caught and logged with its message. proceed is not called on
 * any path, so the chain stops here.
 */
package app.device.report.upload

import android.util.Log
import com.vellafen.api.db.JunkDatabase

class JunkLogInterceptor : Interceptor2 {

    override fun intercept(chain: Interceptor2.Chain) {

        // Requests that are not silent return at once, and the database is not read.
        if (!chain.request.silent) return

        try {
            val list = JunkDatabase.getInstance().itemDetailsDao()
                .getAllItems()
            // If list is null, the log shows the text null in place of a count.
            Log.d(
                ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 165),
                o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 40) + list?.size
            )
        } catch (e: Exception) {
            Log.d(
                o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 24),
                o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 34) + e.message
            )
        }


    }

}
