/*
 * Value type naming an animation asset, its image directory and zip path.
 */
package app.lottie.anim

data class LottieAnim(val name: String, val imageDir :String, val zipPath: String = "")
