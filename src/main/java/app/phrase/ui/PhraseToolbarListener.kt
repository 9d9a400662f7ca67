/*
 * Handles the shared header toolbar: the wallet button sends a local broadcast, and the back
 * button closes the hosting activity.
 */
package app.phrase.ui

import android.content.Intent
import app.base.core.di.component.holder.AppComponentHolder
import app.util.text.codec.bytes.ByteStringDecoder
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class PhraseToolbarListener(private val fragment: PhraseFragment) :
    CommonHeaderToolbar.ToolbarListener {
    override fun onWalletClick() {
        // The action string comes from ByteStringDecoder, and only receivers registered with
        // LocalBroadcastManager in this process get it.
        LocalBroadcastManager.getInstance(AppComponentHolder.baseAppComponent.context())
            .sendBroadcast(Intent(ByteStringDecoder.decode(byteArrayOf(), 215)))
    }

    override fun onBackClick() {
        fragment.requireActivity().finish()
    }
}
