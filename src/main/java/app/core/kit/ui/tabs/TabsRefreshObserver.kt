package app.core.kit.ui.tabs

import com.tz.gg.kits.newtab.TabsManager

import support.lifecycle.LiveDataObserver

import app.core.kit.ui.logging.TabLogger
import app.text.codec.decode.ByteStringDecoder
import support.strings.EncodedStringLookup

class TabsRefreshObserver<T>(@JvmField val tabsManager: TabsManager) : LiveDataObserver<Boolean?> {
    override fun onChanged(success: Boolean?) {
        TabLogger.logWarning(
            EncodedStringLookup.lookup(byteArrayOf(), 176),
            ByteStringDecoder.decode(byteArrayOf(), 246) + success
        )
        tabsManager.populateTabs()
    }
}
