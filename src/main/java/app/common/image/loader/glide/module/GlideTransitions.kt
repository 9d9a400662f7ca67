/*
 * Builds one shared Glide cross-fade factory with cross-fading on, so the old drawable fades out
 * while the new one fades in.
 */
package app.common.image.loader.glide.module

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

/** The cross-fade that images fade in with. */
object GlideTransitions {
    @JvmField
    val TRANSITION_FACTORY: DrawableCrossFadeFactory = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
}
