/*
 * Creates a fresh LottieOverlay on each call, so it can serve as a lazy initializer.
 */
package com.mc.cpyr.module_phrase.ui

import app.animation.transition.LottieOverlay

object DefaultPhraseStateFactory : () -> LottieOverlay {
    override fun invoke(): LottieOverlay = LottieOverlay()
}
