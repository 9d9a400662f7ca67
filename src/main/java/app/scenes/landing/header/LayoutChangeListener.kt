/*
 * Re-places the owner fragment's header view once, on the first layout change of the view it
 * listens to. It removes the current header and shows a new one over the owner's container and
 * background, storing it back in headerView.
 */
package app.scenes.landing.header

import android.view.View
import app.base.core.di.component.holder.AppComponentHolder
import app.home.click.WifiHeaderFragment

/**
 * 控件布局变化监听
 *
 * @param owner 持有者
 *
 */
internal class LayoutChangeListener(
  private val owner: WifiHeaderFragment
) : View.OnLayoutChangeListener {

  override fun onLayoutChange(
    view: View,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
    oldLeft: Int,
    oldTop: Int,
    oldRight: Int,
    oldBottom: Int
  ) {
    // The listener unregisters itself first, so the re-placement runs only once.
    view.removeOnLayoutChangeListener(this)
    with(owner) {
      stateLazy.value.removeFromParent(headerView)
      // The offset is -30 dp in pixels. At density 3.0 this is (-90 + 0.5).toInt() = -89, because
      // toInt truncates toward zero.
      headerView = stateLazy.value.showAt(
        mBinding.container,
        mBinding.bg,
        20,
        (AppComponentHolder.baseAppComponent.context().resources.displayMetrics.density * -30.0f + 0.5f).toInt(),
        100f
      )
    }
  }
}
