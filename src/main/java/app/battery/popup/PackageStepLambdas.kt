/*
 * Two suspend lambda classes for the leftover-APK popup, over the same TabFragmentFactory. The
 * first returns whatever PackagePopupTask.run gives, and the second deletes each listed package by
 * its path.
 */
package app.battery.popup

import app.shared.util.format.text.size.SizeFormatter
import kotlinx.coroutines.CoroutineScope

/** The leftover-APK popup's check: lists the installation packages (PackagePopupTask). */
class PrefetchLambda(private val factory: TabFragmentFactory) : suspend CoroutineScope.() -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = PackagePopupTask(factory).run()
}

/** The leftover-APK popup's cleaning step: deletes the listed installation packages. */
class SecondStepLambda(private val factory: TabFragmentFactory) : suspend CoroutineScope.() -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        // A null list and null entries are skipped, and the result is true whatever was deleted.
        factory.getItems()?.forEach { apk -> if (apk != null) SizeFormatter.delete(apk.path) }
        return true
    }
}
