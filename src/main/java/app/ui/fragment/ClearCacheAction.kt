/*
 * A cache action whose clearCache empties the shared PageRegistry page map; ViewModelFactory hands
 * out instances of it.
 */
package app.ui.fragment

import app.ui.base.core.model.CacheAction
import app.data.cache2.PageRegistry
import lib.strings.StringDecoder

class ClearCacheAction : CacheAction() {

    companion object {
        @JvmStatic
        private val TAG = StringDecoder.decode(byteArrayOf(), 0xBB)
    }

    override fun clearCache() {
        PageRegistry.getInstance().pageMap.clear()
    }
}
