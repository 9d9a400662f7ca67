/*
 * Creates a BadgeTabView from an untyped context and BottomTab, storing its icon and label, which
 * appear once attached.
 */
package app.kit.config

import android.content.Context
import app.kit.bottombar.BottomTab
import api.model.ViewFactory

object BadgeTabViewFactory : ViewFactory{

    override fun create(context: Any?, set: Any?, item: Any?): Any {
        item as BottomTab
        return BadgeTabView(context as Context).apply {
            mResId = item.position
            mName = item.title
        }
    }
}
