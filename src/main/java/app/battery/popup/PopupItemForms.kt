package app.battery.popup

import app.battery.charge.BatteryMonitor
import app.data.dao.MenuItem
import app.debug.cache.EventDispatcher
import app.stats.modules.AdItem

/** The popup's texts ([AdItem.menu]) under the names that some popups use. */
internal fun AdItem.content(): MenuItem = menu()
internal fun AdItem.popupItem(): MenuItem = menu()

/** The line under the popup's title ([MenuItem.description]). */
internal var MenuItem.message: CharSequence
    get() = description
    set(value) { description = value }
internal fun MenuItem.updateDescription(text: CharSequence) { description = text }

/** The named forms of [MenuItem] that the popups call, in the constructor's order. */
fun MenuItem(
    type: Int, id: String, title: CharSequence, subtitle: CharSequence, description: CharSequence, highlightText: CharSequence,
    highlightMode: CharSequence, categoryName: CharSequence, bottomButtonText: CharSequence, alwaysOnTop: Boolean = true,
) = MenuItem(type, id, title, subtitle, description, highlightText, highlightMode, categoryName, bottomButtonText, result = alwaysOnTop)

fun MenuItem(
    menuType: Int, text1: String, text2: CharSequence, icon: CharSequence, simpleTag: CharSequence, buttonText: CharSequence,
    hightText1: CharSequence, title3: CharSequence, subtitle3: CharSequence,
) = MenuItem(menuType, text1, text2, icon, simpleTag, buttonText, hightText1, title3, subtitle3)

/** The popups' event reporter. */
internal fun AdItem.reporter(): EventDispatcher = EventDispatcher.instance
internal fun EventDispatcher.report(name: String) = track(name)

/** The battery state that the monitor last published; its level is the charge broadcast's scale. */
internal val BatteryMonitor.batteryStatus: BatteryMonitor.BatteryState
    get() = chargeState.value ?: BatteryMonitor.BatteryState()
internal val BatteryMonitor.BatteryState.level: Int get() = status
