/*
 * Each create call gives a new TaskScenesFragment whose pendingCallback is set to callback before
 * the caller shows it.
 */
package com.app.core.feature.stats.ui.popup.fragment

import androidx.fragment.app.Fragment
import api.model.AdViewMap
import app.observer.TaskScenesFragment

// A popup's default page: the steps page, which reports its end to the callback.
object PopupFragments {
    fun create(callback: AdViewMap<Fragment, Boolean>): Fragment =
        TaskScenesFragment().apply { pendingCallback = callback }
}
