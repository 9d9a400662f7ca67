/*
 * Shows a titled toolbar and nests another routed fragment inside its embed container, passing on
 * the web address and extra script this page received. The three string fields are filled by
 * ARouter injection in onActivityCreated, so they hold their empty defaults until inject(this)
 * runs. The toolbar's back button hands control to the hosting activity's onBack.
 */
package com.tz.gg.pipe.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.common.ui.base.fragment.ad.BaseAdFragment
import app.core.base.ui.page.common.BaseFragment
import com.foundation.base.app.ui.activity.RouteRequest
import app.ui.module.pipe.databinding.LayoutWebEmbedBinding as AdStatusNotifier
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/pipe/sense/web/embed")
class EmbedWebFragment : BaseAdFragment<AdStatusNotifier>() {

    @JvmField
    @Autowired(name = "title", required = false)
    var title = ""
    @JvmField
    @Autowired(name = "webUrl")
    var webUrl = ""
    @JvmField
    @Autowired(name = "extJs", required = false)
    var extJs = ""

    /**
     * The root is inflated unattached (false), so the fragment framework attaches it to the
     * container itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AdStatusNotifier {
        return AdStatusNotifier.inflate(
            inflater,
            container,
            false
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Injection must come before the fields are read; otherwise the title and URL passed on
        // below would still be empty.
        ARouter.getInstance().inject(this)
        binding.appendIntTwo.setTitle(title)

        // If the host activity is not a RouteRequest, the safe cast yields null and the click does
        // nothing.
        binding.appendIntTwo.setNavigationOnClickListener {
            (activity as? RouteRequest)?.onBack()
        }

        // The routed page fragment is added into the embed container.
        val fragment = ARouter.getInstance()
            .build(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 141))
            .withString(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 139), webUrl)
            .withString(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 139), extJs)
            .navigation() as BaseFragment
        // commit() schedules the transaction, so the child fragment is attached on a later pass,
        // not immediately.
        childFragmentManager.beginTransaction().apply {
            add(binding.appendAndLogInfoInts.id, fragment, o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 49))
            commit()
        }
    }
}
