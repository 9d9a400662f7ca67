package com.mc.cpyr.wxsdk

import android.content.Context
import androidx.fragment.app.Fragment

/**
 * Stands in for the WeChat share service (WeChat SDK, a sign-in/share service): no WeChat app
 * here, so a share sends nothing.
 */
class WXManager(val context: Context, val fragment: Fragment) {

    /** Would share the image at [path] to WeChat ([type]: chat, moments or favourites). */
    fun shareImg(path: String, type: Int) {
    }
}
