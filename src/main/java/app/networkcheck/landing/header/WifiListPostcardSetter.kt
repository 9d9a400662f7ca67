/*
 * Attaches the current device list to a route postcard as a parcelable list, skipping it when the
 * list is null or not an ArrayList.
 */
package app.networkcheck.landing.header

import com.alibaba.android.arouter.facade.Postcard

class WifiListPostcardSetter(val owner: NetworkCheckHeaderFragment) : (Postcard) -> Unit {
    override fun invoke(postcard: Postcard) {
        (owner.mModel as NetworkCheckViewModel).devices.value.also {
            if (it is ArrayList) {
                postcard.withParcelableArrayList(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 224), it)
            }
        }
    }
}
