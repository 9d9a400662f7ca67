/*
 * Defers showing the finger hint on the submit button until its next layout, and then only while
 * the fragment is visible.
 */
package app.scenes.preapk

import android.view.View

internal class FingerLayoutListener(
  private val fragment: ScenePreApkFragment
) : View.OnLayoutChangeListener {
  override fun onLayoutChange(
    v: View,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
    oldLeft: Int,
    oldTop: Int,
    oldRight: Int,
    oldBottom: Int
  ) {
    // Removed first so the hint is shown at most once per listener.
    v.removeOnLayoutChangeListener(this)
    if (!fragment.isVisible) return
    fragment.fingerView = fragment.fingerHelperLazy.value.showFinger(fragment.binding.rootLayout, fragment.binding.submit, size = 130f)
  }
}
