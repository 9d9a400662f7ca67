/*
 * An observer that treats each value as an AnimationState. On success, it parses the state's data
 * as a float and sets the wallet's gold display.
 */
package app.lottery.handler

import androidx.lifecycle.Observer

import app.animation.tween.AnimationState

internal class WalletGoldObserver<T>(
    private val owner: WalletObserverOwner,
) : Observer<T> {
    override fun onChanged(value: T) {
        val state = value as AnimationState
        if (state.isSuccess()) {
            val goldString = state.data
            // A null data string, or a non-numeric one such as "abc", sets the gold to 0f.
            owner.fragment.binding.userWalletView.setUserGold(goldString?.toFloatOrNull() ?: 0f)
        }
    }
}
