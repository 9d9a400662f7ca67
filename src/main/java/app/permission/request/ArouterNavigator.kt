/*
 * Builds ARouter postcards that carry one string extra under a key decoded from a constant, then
 * navigates with them from the given Context. The three shorter entry points supply fixed routes
 * and pass their work to the two core builders. The callback variant lets the caller adjust the
 * postcard before navigation starts.
 */
package app.permission.request

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import lib.strings.StringDecoder
import com.alibaba.android.arouter.facade.Postcard
import app.strings.StringTable

object ArouterNavigator {
    @JvmStatic
    fun navigateWithExtra(context: Context, path: String, extra: String) {
        ARouter.getInstance().build(path).withString(StringDecoder.decode(byteArrayOf(),36), extra).navigation(context)
    }

    @JvmStatic
    fun navigateWithExtraCallback(context: Context, path: String, extra: String, callback: (Postcard) -> Unit) {

        val postcard = ARouter.getInstance().build(path).withString(StringTable.EncodedStringLookup(byteArrayOf(), 71), extra)
        // The callback runs before navigation, so any changes it makes to the postcard take effect
        // on this navigation.
        callback.invoke(postcard)
        postcard.navigation(context)
    }

    // Navigates to a fixed route, passing the given value as the extra
    @JvmStatic
    fun navigateWithCallback(context: Context, extra: String, callback: (Postcard) -> Unit) {
        navigateWithExtraCallback(context,StringTable.EncodedStringLookup(byteArrayOf(),77),extra,callback)
    }

    @JvmStatic
    fun navigateTo(context: Context, extra: String) {
        navigateWithExtra(context,StringDecoder.decode(byteArrayOf(),12), extra)

    }

    @JvmStatic
    fun navigate(context: Context, extra: String) {

        navigateWithExtra(context,StringDecoder.decode(byteArrayOf(),121),extra)
    }
}
