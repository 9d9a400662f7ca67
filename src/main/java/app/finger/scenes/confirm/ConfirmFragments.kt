package app.finger.scenes.confirm

import androidx.fragment.app.Fragment
import api.model.AdViewMap
import com.app.core.feature.stats.ui.popup.fragment.PopupFragments

/**
 * The battery popup's page. Its confirm page (ConfirmFragment, with its binding and finger guide) is not in the
 * first commit: the popup's steps page stands in, and reports its end as a confirm of type 1.
 */
object ConfirmFragments {
    fun create(callback: (Fragment, Boolean, Int) -> Unit): Fragment =
        PopupFragments.create(AdViewMap { fragment, success -> callback(fragment, success, 1) })
}
