/*
 * Internal renames: message reads the MenuItem's description and buttonText reads its footer, each
 * on every access.
 */
package app.scenes.preinstall

import app.data.dao.MenuItem
import app.stats.modules.AdItem

/** The popup's texts ([AdItem.menu]) as the new-app page reads them. */
internal fun AdItem.getTexts(): MenuItem = menu()
internal val MenuItem.message: CharSequence get() = description
internal val MenuItem.buttonText: CharSequence get() = footer
