/*
 * Reacts only while ChildFragment.VIDEO is null. It runs the fragment's pending onDone when the
 * result is -1, and clears onDone for any result, so it runs at most once.
 */
package app.clean.document.ui

import app.model.settings.Result2
import com.vellafen.module.bean.ChildFragment
import com.vellafen.module.cyleLor.VideoCleanFragment
import androidx.lifecycle.Observer

class ResultObserver(private val fragment: VideoCleanFragment) : Observer<Result2> {

    override fun onChanged(value: Result2) {
        if (ChildFragment.VIDEO == null) {
            if (value.result == -1) {
                fragment.onDone?.invoke()
            }
            fragment.onDone = null
        }
    }
}
