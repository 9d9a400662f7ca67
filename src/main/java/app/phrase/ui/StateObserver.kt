package app.phrase.ui

import androidx.lifecycle.Observer
import app.animation.transition.GoldCoinAnimator
import app.ui.binding.FragmentBinding
import com.mc.cpyr.module_phrase.ui.PhraseFragment

class StateObserver<T>(private val fragment: PhraseFragment) : Observer<Int> {

    override fun onChanged(state: Int?) {
        if (state == 1) {
            val itemView = fragment.findCurrentItemView()
            GoldCoinAnimator.playFlyAnimation(
                (fragment.getBinding<FragmentBinding>()).filterHost,
                itemView,
                (fragment.getBinding<FragmentBinding>()).selectionBinding.targetView,
                5,
                null
            )
            return
        }

        if (state != null) {
            if (state == 2) {
                GoldCoinAnimator.playFlyAnimation(
                    (fragment.getBinding<FragmentBinding>()).filterHost,
                    (fragment.getBinding<FragmentBinding>()).linearBinding,
                    (fragment.getBinding<FragmentBinding>()).selectionBinding.targetView,
                    5,
                    null
                )
            }
        }
    }
}
