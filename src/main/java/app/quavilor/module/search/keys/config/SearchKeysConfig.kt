/*
 * Declares a BaseItem subclass whose companion initializer calls StringDecoder.decode once, when
 * the class is first loaded.
 */
package app.quavilor.module.search.keys.config

import app.quavilor.ui.base.item.BaseItem
import lib.strings.StringDecoder

class SearchKeysConfig: BaseItem() {
    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 236)
        }
    }
}
