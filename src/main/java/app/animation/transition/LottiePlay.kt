package app.animation.transition

import com.airbnb.lottie.LottieAnimationView

/** LottieAnimationView.playAnimation() under the name the shrunk first commit calls it by. */
fun LottieAnimationView.oOOO0oO0() = playAnimation()
