/*
 * Lists the user-installed apps as cards on load. When a card is validated, it asks the system to
 * kill that app's background processes, using the package name kept in the card's subtitle.
 */
package app.apk.scan2

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import api.model.FeedCard
import app.base.core.di.component.holder.AppComponentHolder
import app.pages.source.PageSource
import androidx.core.util.Consumer

/** The installed apps (neither the system's nor this one), a card each; cleaning a card stops its app's background processes. */
class InstalledAppScanner : PageSource() {

    override fun load(callback: Consumer<FeedCard>): Boolean {
        val context = AppComponentHolder.baseAppComponent.context
        val pm = context.packageManager
        // Packages without applicationInfo are dropped; the filter then keeps apps that are
        // neither this app nor flagged as system.
        val apps = pm.getInstalledPackages(0).mapNotNull { it.applicationInfo }
            .filter { it.packageName != context.packageName && (it.flags and ApplicationInfo.FLAG_SYSTEM) == 0 }
        apps.forEach {
            callback.accept(FeedCard(cardTitle = it.loadLabel(pm).toString(), cardSubtitle = it.packageName, cardIcon = it.loadIcon(pm)))
        }
        // Returns false only when no card was sent.
        return apps.isNotEmpty()
    }

    override fun validate(card: FeedCard): Boolean {
        val context = AppComponentHolder.baseAppComponent.context
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).killBackgroundProcesses(card.cardSubtitle)
        // Always true, because killBackgroundProcesses returns nothing to check.
        return true
    }
}
