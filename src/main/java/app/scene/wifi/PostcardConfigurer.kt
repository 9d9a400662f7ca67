/*
 * Acts as a Postcard callback that puts the integer 2 under one decoded key.
 */
package app.scene.wifi

import strings.lookup.EncodedStringLookup
import com.alibaba.android.arouter.facade.Postcard

object PostcardConfigurer : (Postcard) -> Unit {
    override fun invoke(it: Postcard) {
        it.withInt(EncodedStringLookup.decode(byteArrayOf(), 176), 2)
    }
}
