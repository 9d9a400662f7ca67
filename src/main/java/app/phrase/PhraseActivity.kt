/*
 * Shows the phrase screen behind the /phrase/main route and does all its setup in initView: it
 * injects router fields, sets the status bar color and adds a routed fragment over the content
 * view.
 */
package app.phrase

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.foundation.base.app.ui.activity.RouteRequest
import common.module.res.phrase.R.color as R
import com.alibaba.android.arouter.launcher.ARouter
import lib.strings.StringDecoder

@Route(path = "/phrase/main")
class PhraseActivity : RouteRequest() {
    override fun initView() {
        ARouter.getInstance().inject(this)
        window.statusBarColor = ContextCompat.getColor(this, R.PhraseStatusBar)
        // Any navigation result that is not a Fragment, including null, fails this cast.
        val fragment: Fragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 60))
            .navigation() as Fragment
        with(supportFragmentManager) {
            beginTransaction()
                .add(android.R.id.content, fragment, fragment.javaClass.simpleName)
                .commit()
        }
    }
}
