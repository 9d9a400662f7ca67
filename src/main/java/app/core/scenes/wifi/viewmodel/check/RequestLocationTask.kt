/*
 * A suspend function object that only opens the app's own settings page, where the permission can
 * be granted. It does not request the permission itself.
 */
package app.core.scenes.wifi.viewmodel.check

import app.device.DeviceSettings
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The Check button's task for the location permission when the app asks for it itself: opens the app's settings page. */
class RequestLocationTask(completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        DeviceSettings.openAppSettings()
    }
}
