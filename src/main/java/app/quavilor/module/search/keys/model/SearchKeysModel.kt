/*
 * Declares a BaseItem subclass that adds no members of its own.
 */
package app.quavilor.module.search.keys.model

import app.quavilor.ui.base.item.BaseItem

class SearchKeysModel: BaseItem()
