/*
 * Wraps the video preview layout and looks its player up once at construction; inflate goes
 * through DataBindingUtil's mappers, bind builds the binding directly.
 */
package com.cleanup.gallery.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.aimandroidfnl.dmkctsbanana.R

/** Binding of layout cleanupx_dialog_video: the video preview's player. */
class VideoBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField
    val videoView: VideoView = root.findViewById(R.id.video_view)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VideoBinding =
            DataBindingUtil.inflate(inflater, R.layout.cleanupx_dialog_video, parent, attachToParent)

        // The private constructor leaves bind as the only direct way to build this binding.
        @JvmStatic
        fun bind(view: View): VideoBinding = VideoBinding(view)
    }
}
