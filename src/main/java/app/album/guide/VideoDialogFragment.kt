/*
 * Plays the video at videoPath inside a bottom sheet whose heights come from ScreenInfo.
 * createBinding sets the path and wires the prepared, error and click listeners, each given the
 * view or this fragment. It also wires VideoCompletionListener, which suspends the view and
 * dismisses the sheet. Playback pauses in onPause and is stopped and released in onDestroyView.
 */
package app.album.guide

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.cleanup.gallery.databinding.VideoBinding
import app.lib.common.base.util.screen.ScreenInfo
import app.base.ui.dialog.sheet.BaseSheetFragment
import app.album.guide.WatchTipBinding as StopPlaybackClickListener

class VideoDialogFragment(
    private val videoPath: String,
) : BaseSheetFragment() {
    companion object

    /**
     * This is internal so VideoCompletionListener can reach the view. It is set only in
     * createBinding, so it must not be read earlier.
     */
    internal lateinit var binding: VideoBinding

    override fun getMinHeight(): Int = ScreenInfo.minHeight()

    override fun getDialogHeight(): Int = ScreenInfo.playbackHeight()

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding? {
        binding = VideoBinding.inflate(inflater, group, false)
        binding.videoView.setVideoPath(videoPath)
        binding.videoView.setOnPreparedListener(StartOnPreparedListener(binding.videoView))
        binding.videoView.setOnErrorListener(DismissOnErrorListener(this))
        binding.videoView.setOnClickListener(StopPlaybackClickListener(this))
        binding.videoView.setOnCompletionListener(VideoCompletionListener(this))
        return binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.videoView.run {
            // Playback is stopped first, and suspend then frees the player once the view is gone.
            stopPlayback()
            suspend()
        }
    }

    override fun onPause() {
        super.onPause()
        // The isPlaying check skips pause when playback has ended or has not started.
        if (binding.videoView.isPlaying) {
            binding.videoView.pause()
        }
    }
}
