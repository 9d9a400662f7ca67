/*
 * Extension members and top-level factory functions that give the popups the names they call. Most
 * are one-line aliases that read or write a field of MenuItem, AdItem, BatteryMonitor or AppInfo.
 * The MenuItem forms pass their arguments on in order, so they differ only in parameter names and
 * types. The database accessor adds a locked lazy creation, and AdStatusNotifier searches the
 * scanned APK files.
 */
package app.battery.popup

import app.battery.charge.BatteryMonitor
import android.content.Context
import android.text.SpannableString
import app.data.dao.IndexDao
import androidx.fragment.app.Fragment
import api.model.AdViewMap
import app.apk.scan.ApkScanner
import app.data.dao.AppInfo
import app.data.dao.MenuItem
import app.scenes.preapk.ScenePreApkFragment
import app.scenes.preinstall.ScenesPreInstallFragment
import com.tz.gg.zz.popup.entity.ScenesBatteryDatabase
import app.debug.cache.EventDispatcher
import app.stats.modules.AdItem

/** The popup's texts ([AdItem.menu]) under the names that some popups use. */
internal fun AdItem.content(): MenuItem = menu()
/**
 * Same as content(); both call menu().
 */
internal fun AdItem.popupItem(): MenuItem = menu()

/** The line under the popup's title ([MenuItem.description]). */
internal var MenuItem.message: CharSequence
    get() = description
    set(value) { description = value }
/**
 * The same write as assigning message.
 */
internal fun MenuItem.updateDescription(text: CharSequence) { description = text }

/** The named forms of [MenuItem] that the popups call, in the constructor's order. */
fun MenuItem(
    type: Int, id: String, title: CharSequence, subtitle: CharSequence, description: CharSequence, highlightText: CharSequence,
    highlightMode: CharSequence, categoryName: CharSequence, bottomButtonText: CharSequence, alwaysOnTop: Boolean = true,
) = MenuItem(type, id, title, subtitle, description, highlightText, highlightMode, categoryName, bottomButtonText, result = alwaysOnTop)

/**
 * Passes its nine arguments on unchanged, in the same order.
 */
fun MenuItem(
    menuType: Int, text1: String, text2: String, icon: String, simpleTag: String, buttonText: String,
    hightText1: CharSequence, title3: String, subtitle3: String,
) = MenuItem(menuType, text1, text2, icon, simpleTag, buttonText, hightText1, title3, subtitle3)

/** The popups' event reporter. */
internal fun AdItem.reporter(): EventDispatcher = EventDispatcher.instance
/**
 * Reports an event by name through track.
 */
internal fun EventDispatcher.report(name: String) = track(name)

/** The battery state that the monitor last published; its level is the charge broadcast's scale. */
internal val BatteryMonitor.batteryStatus: BatteryMonitor.BatteryState
    get() = chargeState.value ?: BatteryMonitor.BatteryState()
/**
 * The level is read from the state's status field.
 */
internal val BatteryMonitor.BatteryState.level: Int get() = status
/** The battery records are counted by the charging state. */
internal val BatteryMonitor.BatteryState.type: Int get() = charging

/** The battery records of [type] stored between [start] and [end]. */
internal suspend fun IndexDao.count(type: Int, start: Long, end: Long): Int =
    loadAll().count { it.index == type && it.timestamp in start..end }

/** The app's one battery database. */
internal fun ScenesBatteryDatabase.Companion.getInstance(context: Context): ScenesBatteryDatabase =
    instance ?: synchronized(ScenesBatteryDatabase::class.java) {
        // Checked again under the lock, so two first callers create the database only once; later
        // calls return instance without locking.
        instance ?: create(context).also { instance = it }
    }

/** The QQ cache popup's texts: its summary and detail lines. */
internal fun AdItem.cache(): MenuItem = menu()
/**
 * The summary goes to description and the detail to footer.
 */
internal fun MenuItem.setSummary(text: CharSequence) { description = text }
internal fun MenuItem.setDetail(text: CharSequence) { footer = text }

/**
 * The same pass-through; here caption and apkDesc take any CharSequence.
 */
fun MenuItem(
    type: Int, pname: String, title: String, icon: String, keyId: String, caption: CharSequence,
    actionText: String, apkDetail: String, apkDesc: CharSequence,
) = MenuItem(type, pname, title, icon, keyId, caption, actionText, apkDetail, apkDesc)

/**
 * result defaults to true when left out.
 */
fun MenuItem(
    type: Int, key: String, title: String, subtitle: String, hint: String, description: CharSequence,
    sub1: String, sub2: String, tail: CharSequence, result: Boolean = true,
) = MenuItem(type, key, title, subtitle, hint, description, sub1, sub2, tail, result)

/** The new-app popup: its leftover installation package, texts and page. */
internal val HomeTabProvider.selectedApp get() = cachedValue
internal fun AdItem.dialog(): MenuItem = menu()
/**
 * The title is written to iconLabel and the message to footer.
 */
internal fun MenuItem.updateTitle(text: CharSequence) { iconLabel = text }
internal fun MenuItem.updateMessage(text: CharSequence) { footer = text }

/** An installation package's path (ApkScanner stores it in the third field). */
internal val AppInfo.path: String get() = versionName

/**
 * Makes a new fragment on each call and sets its callback after construction.
 */
fun ScenesPreInstallFragment.Companion.getInstance(callback: AdViewMap<Fragment, Boolean>): ScenesPreInstallFragment =
    ScenesPreInstallFragment().also { it.callback = callback }

/** Finds the installation package that [packageName] was installed from (ApkScanner stores its package second). */
internal fun AdStatusNotifier(popup: HomeTabProvider, packageName: String): Boolean {
    // Takes the first scanned file whose label equals packageName.
    val apk = ApkScanner.scanApkFiles().firstOrNull { it.label == packageName }
    // Stores the match, or null when there is none, in the popup's cachedValue.
    popup.cachedValue.set(apk)
    // True only when a file matched.
    return apk != null
}

/**
 * The same pass-through, with a SpannableString title.
 */
fun MenuItem(
    group: Int, feature: String, icon: String, config: String, content: String, layout: String,
    title: SpannableString, type: String, route: String,
) = MenuItem(group, feature, icon, config, content, layout, title, type, route)

/** The leftover-APK popup: its package list, its count text and page. */
internal val AppInfo.timestamp: Long get() = versionCode
/**
 * Another name for the factory's items.
 */
internal val TabFragmentFactory.itemsRef get() = items
internal fun TabFragmentFactory.getTextView(): MenuItem = menu()
/**
 * The count text is written to description.
 */
internal fun MenuItem.setText(text: CharSequence) { description = text }

/**
 * Like getInstance above, but the callback goes to pendingCallback.
 */
fun ScenePreApkFragment.Companion.newInstance(callback: AdViewMap<Fragment, Boolean>): ScenePreApkFragment =
    ScenePreApkFragment().also { it.pendingCallback = callback }
