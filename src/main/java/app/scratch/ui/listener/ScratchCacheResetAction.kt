/*
 * Runs once a Lottie composition is ready. It reports an event, clears the cached compositions,
 * and deletes the animation folder from disk. It then picks a random image assets folder for the
 * scratch Lottie view. Last, it sets the composition on that view and starts playback.
 */
package app.scratch.ui.listener

import com.airbnb.lottie.LottieComposition
import com.mc.cpyr.module_scratchers.view.fragment.ScratchersFragment
import app.debug.cache.EventDispatcher
import lib.strings.StringDecoder
import java.io.File

class ScratchCacheResetAction(private val fragment: ScratchersFragment) :
    (LottieComposition) -> Unit {
    override fun invoke(composition: LottieComposition) {
        EventDispatcher.onEvent(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 25))
        val context = fragment.requireContext()
        // Clear the cached compositions and the animation cache folder
        ooooOO0.oOoOo00.o0oooo.oo00Oo0.o0oooo_4.clear()
        ooooOO0.oOoOo00.o0oooo.o0oooooO.oOoOo00.ooooOO.o0oooo.oOOo0O0(-1)
        val folder = ooooOO0.oOoOo00.o0oooo.oOOo0O0.ooooOO(context).ooooOO()
        if (folder.exists()) {
            // Files are removed first because File.delete fails on a non-empty directory. If
            // listFiles returns null, the loop is skipped, and folder.delete may then fail without
            // any error.
            if (folder.listFiles()?.size?.let { it > 0 } == true) {
                folder.listFiles()?.forEach(File::delete)
            }
            folder.delete()
        }

        val defaultIndex = ScratchersFragment.DEFAULT_INDEX
        val data = fragment.viewModel
        // random() over 0..5 is inclusive, so there are six outcomes. A roll of 5 matches no
        // branch and leaves imageAssetsFolder unchanged.
        when ((0..5).random()) {
            0 -> {
                fragment.binding.awardPan.scratchLottie.imageAssetsFolder = StringDecoder.decode(byteArrayOf(), 87)
            }

            1 -> {
                fragment.binding.awardPan.scratchLottie.imageAssetsFolder = o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 4)
            }

            2 -> {
                fragment.binding.awardPan.scratchLottie.imageAssetsFolder = o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 226)
            }

            3 -> {
                fragment.binding.awardPan.scratchLottie.imageAssetsFolder = o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 174)
            }

            4 -> {
                fragment.binding.awardPan.scratchLottie.imageAssetsFolder = StringDecoder.decode(byteArrayOf(), 25)
            }
        }

        // Playback starts only after the cache reset and the folder choice.
        fragment.binding.awardPan.scratchLottie.apply {
            setComposition(composition)
            playAnimation()
        }
    }

}
