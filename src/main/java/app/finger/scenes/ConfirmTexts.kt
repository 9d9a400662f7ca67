/*
 * Extension accessors that read the ad item's menu as the confirm page's message and button text.
 * The pre-delay is always 5 seconds, whatever the params contain.
 */
package app.finger.scenes

import app.data.dao.MenuItem
import app.popup.flow.scene.PopupParams
import app.stats.modules.AdItem

/** The popup's texts ([AdItem.menu]) as the confirm page reads them. */
internal fun AdItem.content(): MenuItem = menu()
internal val MenuItem.message: CharSequence get() = description
internal val MenuItem.buttonText: CharSequence get() = footer

/** How long the confirm page waits before it reports by itself; the popup's params hold no such delay. */
internal val PopupParams.preDelaySeconds: Int get() = 5
