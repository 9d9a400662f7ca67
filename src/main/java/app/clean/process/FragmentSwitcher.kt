/*
 * Shows a fragment through one committed FragmentManager transaction. A fragment that is already
 * added is only made visible; otherwise it replaces whatever is in the container, and it is tagged
 * only when a non-empty tag is given. Both entry points share this path and first log the fragment
 * and the container id.
 */
package app.clean.process

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.support.text.codec.core.ResourceStringDecoder
import lib.strings.StringDecoder

object FragmentSwitcher {

    val instance: FragmentSwitcher
        get() = this

    // 类加载时解码一次，结果未保存
    init {
        StringDecoder.decode(byteArrayOf(), 88)
    }

    fun showFragment(fragmentManager: FragmentManager, showFragment: Fragment, containerViewId: Int, TAG: String){
        Log.i(ResourceStringDecoder.decode(byteArrayOf(), 39), StringDecoder.decode(byteArrayOf(), 56) + showFragment + ResourceStringDecoder.decode(byteArrayOf(), 170) + containerViewId)
        Log.i(StringDecoder.decode(byteArrayOf(), 183), StringDecoder.decode(byteArrayOf(), 174) + showFragment + StringDecoder.decode(byteArrayOf(), 186) + containerViewId)

        val transaction = fragmentManager.beginTransaction()

        if (showFragment.isAdded) {
            transaction.show(showFragment)
        } else if (TAG.isEmpty()) { // TAG为空时不设置tag
            transaction.replace(containerViewId, showFragment, null)
        } else {
            transaction.replace(containerViewId, showFragment, TAG)
        }

        // commit() runs asynchronously and throws if it is called after the host's state has been
        // saved; the change shows only once the manager runs its pending transactions.
        transaction.commit()
    }

    // The same under the name the junk page calls
    fun replace(fragmentManager: FragmentManager, showFragment: Fragment, containerViewId: Int, TAG: String) =
        showFragment(fragmentManager, showFragment, containerViewId, TAG)
}
