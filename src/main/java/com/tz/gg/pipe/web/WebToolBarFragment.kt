/*
 * Shows a toolbar whose title comes from route parameters read through the scene formatter once
 * the activity is created. Its navigation button finishes the host activity.
 */
package com.tz.gg.pipe.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.common.ui.base.fragment.ad.BaseAdFragment
import com.foundation.base.app.ui.scene.SceneFormatter
import app.ui.module.pipe.databinding.LayoutWebToolbarBinding as WebToolbarBinding
import app.web.client.ArouterNavigator
import com.alibaba.android.arouter.facade.annotation.Route
import lib.strings.StringDecoder

@Route(path = "/pipe/sense/webToolbar")
class WebToolBarFragment : BaseAdFragment<WebToolbarBinding>() {

    /**
     * Stays empty unless onActivityCreated finds route parameters.
     */
    var title: String = ""

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WebToolbarBinding {
        return WebToolbarBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A null value returns early, which leaves the title empty and no navigation listener set.
        // A non-null value of another type makes the cast throw.
        val params = SceneFormatter.defaultFormatter().readValue(StringDecoder.decode(byteArrayOf(), 132)) as ArouterNavigator.RouteParams? ?: return
        title = params.group
        binding.toolbar.title = title
        binding.toolbar.setNavigationOnClickListener {
            activity?.finish()
        }
    }
}
