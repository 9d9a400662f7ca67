/*
 * Registers one shared click handler that opens, through ARouter, a route whose path it decodes on
 * each click.
 */
package app.cylelor

import android.view.View
import lib.strings.StringDecoder
import com.alibaba.android.arouter.launcher.ARouter

object CleanRouteClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 211))
            .navigation()
    }
}
