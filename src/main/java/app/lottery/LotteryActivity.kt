/*
 * Hosts the lottery screen behind the /lottery/main route: it injects router fields, colors the
 * status bar, and adds one routed fragment as the whole content view with a fade transition.
 */
package app.lottery

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Route
import com.foundation.base.app.ui.activity.RouteRequest
import common.module.res.lottery.R
import com.alibaba.android.arouter.launcher.ARouter
import codec.text.TextDecoder

@Route(path = "/lottery/main")
class LotteryActivity : RouteRequest(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        window.statusBarColor = ContextCompat.getColor(this, R.color.lottery_main)
        // TextDecoder builds the route path at runtime, and the navigation result is cast to
        // Fragment, so any result that is not a Fragment, including null, throws here.
        val fragment: Fragment = ARouter.getInstance().build(TextDecoder.decode(byteArrayOf(), 47)).navigation() as Fragment
        with(supportFragmentManager) {
            beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .add(android.R.id.content, fragment, fragment.javaClass.simpleName)
                .commit()
        }
    }

    override fun initView() {
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
