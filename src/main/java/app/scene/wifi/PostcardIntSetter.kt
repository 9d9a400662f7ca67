/*
 * Adds one int extra, value 4, to an ARouter Postcard under a key taken from o0oooo.
 */
package app.scene.wifi

import com.alibaba.android.arouter.facade.Postcard

object PostcardIntSetter : (Postcard) -> Unit {
    override fun invoke(postcard: Postcard) {
        postcard.withInt(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 99), 4)
    }
}
