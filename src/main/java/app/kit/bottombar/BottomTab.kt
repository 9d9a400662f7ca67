package app.kit.bottombar

import androidx.fragment.app.Fragment
import app.debug.cache.EventDispatcher as Callback
import app.text.ByteCipher
import app.util.text.codec.bytes.ByteStringDecoder
import oooo0ooO.o0oooo.o0oooo.ooooOO.o00O0Oo_2

abstract class BottomTab {
    abstract val position: Int
    var title: String = ""
    var fragment: Fragment? = null
    abstract fun observeFragment(): o00O0Oo_2<Fragment>
    open val isEnabled: Boolean
        get() = true
    open val isSticky: Boolean
        get() = true

    fun registerTab(){
        val key = getTabKey()
        val params = ByteCipher.createParams(byteArrayOf(), 202, key)
        params.put(ByteStringDecoder.decode(byteArrayOf(), 9), key)
        ByteCipher.register(byteArrayOf(), 183, Callback.instance, params)
    }

    abstract val type: Int

    abstract fun createFragment(): Fragment

    abstract fun getTabKey(): String
}
