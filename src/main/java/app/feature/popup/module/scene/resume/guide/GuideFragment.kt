/*
 * The whole page is one plain view. Its click reports true together with this fragment. With no
 * callback set, a tap does nothing, and every later tap reports again.
 */
package app.feature.popup.module.scene.resume.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import api.model.AdViewMap

/** The popup's guide step: a tap on the page ends it, reported through [callback]. */
class GuideFragment : Fragment() {

    var callback: AdViewMap<Fragment, Boolean>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        View(inflater.context).apply {
            setOnClickListener { callback?.onResult(this@GuideFragment, true) }
        }
}
