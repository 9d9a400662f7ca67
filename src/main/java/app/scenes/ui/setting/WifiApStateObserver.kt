package app.scenes.ui.setting

import android.view.View

import com.vellafen.peldenia.ui.scenes.model.ap.WifiApFragment

import androidx.lifecycle.Observer

/**
 * Reacts to hotspot state changes of [WifiApFragment]: shows the status layout and its connection text
 * when the hotspot is on, and hides the status layout when it goes off while the text is shown.
 */
class WifiApStateObserver<T : Boolean>(val fragment: WifiApFragment) : Observer<T>{
    override fun onChanged(isOpen: T) {
        if (isOpen) {
            WifiApFragment.binding(fragment).includeStatus.root.visibility = View.VISIBLE
            WifiApFragment.binding(fragment).includeStatus.tvConnectStatus.also {
                it.visibility = View.VISIBLE
            }
        } else {
            WifiApFragment.binding(fragment).includeStatus.tvConnectStatus.also { tvConnectStatus ->
                if (tvConnectStatus.visibility == View.VISIBLE) {
                    WifiApFragment.binding(fragment).includeStatus.root.visibility = View.INVISIBLE
                }
            }
        }

    }

}
