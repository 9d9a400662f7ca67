/*
 * commitNowAllowingStateLoss adds the fragment at once, even after the activity's state is saved,
 * so the fragment is attached when create returns.
 */
package app.anim

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Makes the view-less fragment that a feed-list ad's clicks navigate from, added to [activity]. */
object AnimationFactory {
    fun create(activity: FragmentActivity): Fragment =
        Fragment().also { activity.supportFragmentManager.beginTransaction().add(it, null).commitNowAllowingStateLoss() }
}
