/*
 * Wraps an inflated album-guide dialog and finds its two step groups, animation, texts and buttons
 * once, at construction through bind. It binds no data (null component, 0 fields), so callers
 * change visibility, text and animation through these fields.
 */
package app.gallery.ui.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieAnimationView
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout cleanupx_dialog_album_guide: the album tutorial's guide step and its last step. */
class CleanupxDialogAlbumGuideBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    /**
     * The guide step and the last step are separate groups, each exposed as a View so one can be
     * hidden while the other is shown.
     */
    @JvmField
    val guideGroup: View = root.findViewById(R.id.album_guide_group)

    @JvmField
    val finalGroup: View = root.findViewById(R.id.album_guide_final_group)

    /**
     * A Lottie view, so callers can start or stop its animation directly.
     */
    @JvmField
    val lottieView: LottieAnimationView = root.findViewById(R.id.album_guide_lottie)

    @JvmField
    val guideText: TextView = root.findViewById(R.id.album_guide_text)

    @JvmField
    val advanceButton: View = root.findViewById(R.id.album_guide_advance)

    @JvmField
    val nextButton: View = root.findViewById(R.id.album_guide_next)

    @JvmField
    val descriptionText: TextView = root.findViewById(R.id.album_guide_description)

    @JvmField
    val finishButton: View = root.findViewById(R.id.album_guide_finish)

    companion object {
        @JvmStatic
        fun bind(view: View): CleanupxDialogAlbumGuideBinding = CleanupxDialogAlbumGuideBinding(view)
    }
}
