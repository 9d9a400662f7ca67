/*
 * Holds the title, picture and video container of a news video ad, each looked up once by id in
 * whatever root is passed, so that root must come from media_video_ad. inflate builds the root
 * against parent without attaching it. It then attaches the root itself only when attachToParent
 * is true and parent is not null.
 */
package app.module.feature.news.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/**
 * Binding of layout media_video_ad: a news video ad: title, picture and the ad's video view in [container].
 */
class MediaVideoAdBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField
    val titleView: TextView = root.findViewById(R.id.media_video_ad_title_view)

    @JvmField
    val imageView: ImageView = root.findViewById(R.id.media_video_ad_image_view)

    @JvmField
    val container: FrameLayout = root.findViewById(R.id.media_video_ad_container)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MediaVideoAdBinding {
            val root = inflater.inflate(R.layout.media_video_ad, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): MediaVideoAdBinding = MediaVideoAdBinding(view)
    }
}
