/*
 * Forwards each observed balance unchanged to the wallet display in the toolbar of the fragment's
 * binding.
 */
package app.phrase.ui

import androidx.lifecycle.Observer
import com.mc.cpyr.module_phrase.ui.PhraseFragment

/**
 * 观察余额并更新钱包
 */
internal class WalletBalanceObserver(val fragment: PhraseFragment) :
    Observer<Float> {

    override fun onChanged(t: Float) {
        // 更新toolbar中的钱包
        fragment.binding.toolbar.setWalletBalance(
             t,
        )
    }
}
