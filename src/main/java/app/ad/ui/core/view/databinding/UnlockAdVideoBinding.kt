/*
 * Finds the page's content frame, ad frame and close button once, at construction, and exposes
 * them as Java fields; a root lacking any of these ids fails there with a NullPointerException.
 */
package app.ad.ui.core.view.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/**
 * Binding of layout ul__layout_unlock_ad_video: the unlock video ad page. [contentView] is sized to the screen,
 * [adContainer] receives the ad, [closeButton] leaves the page.
 */
class UnlockAdVideoBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {

    @JvmField
    val contentView: FrameLayout = root.findViewById(R.id.ul_unlock_ad_video_content)

    /**
     * As a FrameLayout, it stacks an added ad view at its top start corner unless the view's
     * layout params give other gravity.
     */
    @JvmField
    val adContainer: FrameLayout = root.findViewById(R.id.ul_unlock_ad_video_container)

    @JvmField
    val closeButton: ImageView = root.findViewById(R.id.ul_unlock_ad_video_close)
}
