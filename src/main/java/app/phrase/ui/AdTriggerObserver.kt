/*
 * Observes an integer count and asks RewardAdLoader to load a reward ad, passing the fragment's
 * child fragment manager, when the count is a nonzero multiple of four.
 */
package app.phrase.ui

import androidx.lifecycle.Observer
import app.ad.reward.RewardAdLoader
import com.mc.cpyr.module_phrase.ui.PhraseFragment

/**
 * 观察计数并触发广告（每 4 次展示）
 */
class AdTriggerObserver(val fragment: PhraseFragment) : Observer<Int> {
    override fun onChanged(t: Int) {
        if (t == null || t != 0) {
            if (t!! % 4 == 0) {
                RewardAdLoader.instance.loadAd(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 115), fragment.childFragmentManager){}
            }
        }
    }
}
