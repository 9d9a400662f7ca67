/*
 * Renames for the leftover-APK page, each reading the MenuItem's description or footer again on
 * every access. setItems drops null packages before setData, so a list of three with one null
 * shows two.
 */
package app.scenes.preapk

import app.adapter.ItemAdapter
import app.data.dao.AppInfo
import app.data.dao.MenuItem
import app.stats.modules.AdItem

/** The popup's texts ([AdItem.menu]) as the leftover-APK page reads them. */
internal fun AdItem.texts(): MenuItem = menu()
internal val MenuItem.content: CharSequence get() = description
internal val MenuItem.submitText: CharSequence get() = footer

/** Shows [list]'s packages. */
internal fun ItemAdapter.setItems(list: List<AppInfo?>) = setData(list.filterNotNull())
