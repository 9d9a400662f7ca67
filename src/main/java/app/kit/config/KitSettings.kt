/*
 * One lazily made KitSettings is shared through current. Its view factory starts as
 * BadgeTabViewFactory and can be replaced.
 */
package app.kit.config

import api.model.ViewFactory

/** The tab kit's settings: the factory of the bottom tabs' views. */
class KitSettings {

    var view: ViewFactory = BadgeTabViewFactory

    companion object {
        @JvmStatic
        val current: KitSettings by lazy { KitSettings() }
    }
}
