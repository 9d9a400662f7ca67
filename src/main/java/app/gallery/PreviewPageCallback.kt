/*
 * Keeps the activity's currentPosition in step with the selected ViewPager2 page, then calls
 * launchAsync for it.
 */
package app.gallery

import androidx.viewpager2.widget.ViewPager2
import gallery.preview.PreviewActivity

class PreviewPageCallback(private val activity: PreviewActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        activity.currentPosition = position
        PreviewActivity.launchAsync(activity)
    }
}
