/*
 * Observer that passes on only the AnimationState values whose isValue() holds. It parses their
 * name as currency into the header's wallet balance.
 */
package app.scratch.ui.listener

import androidx.lifecycle.Observer
import com.mc.cpyr.module_scratchers.view.fragment.ScratchersFragment
import app.animation.tween.AnimationState
import support.text.number.format.CurrencyParser

class WalletBalanceObserver<T : Any>(
    private val owner: ScratchersFragment
) : Observer<T> {
    /**
     * The cast throws ClassCastException if a value is not an AnimationState.
     */
    override fun onChanged(value: T) {
        (value as AnimationState).takeIf { it.isValue() }?.let {
            owner.binding.header.apply {
                // A null name, or text CurrencyParser cannot parse, sets the balance to 0f.
                setWalletBalance(it.name?.let { name -> CurrencyParser.parseOrNull(name) }
                    ?: 0f)
            }
        }
    }

}
