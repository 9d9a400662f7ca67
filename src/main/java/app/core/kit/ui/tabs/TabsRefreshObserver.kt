package app.core.kit.ui.tabs

import com.tz.gg.kits.newtab.TabsManager

import androidx.lifecycle.Observer

import app.core.kit.ui.logging.TabLogger
import app.util.text.codec.bytes.ByteStringDecoder
import strings.lookup.EncodedStringLookup

/**
 * Reacts to each Boolean change, including false and null, by logging the value as a warning and
 * then asking the TabsManager to rebuild its tabs.
 */
class TabsRefreshObserver<T>(@JvmField val tabsManager: TabsManager) : Observer<Boolean?> {
    override fun onChanged(success: Boolean?) {
        TabLogger.logWarning(
            EncodedStringLookup.lookup(byteArrayOf(), 176),
            ByteStringDecoder.decode(byteArrayOf(), 246) + success
        )
        tabsManager.populateTabs()
    }
}
