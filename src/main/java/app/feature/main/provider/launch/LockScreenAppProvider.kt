/*
 * Opens app pages from the lock screen: get the launcher from the provider, then launch it with a
 * context and an intent.
 */
package app.feature.main.provider.launch

import android.content.Context
import android.content.Intent

/** The app's provider as the lock screen asks it: its [launcher] opens the app's page that an intent names. */
interface LockScreenAppProvider {

    fun launcher(): Launcher

    interface Launcher {
        fun launch(context: Context, intent: Intent)
    }
}
