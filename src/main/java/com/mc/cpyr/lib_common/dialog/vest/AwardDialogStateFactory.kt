/*
 * Supplies a new LottieOverlay on each call; AwardDialog uses it as a lazy initializer.
 */
package com.mc.cpyr.lib_common.dialog.vest

import app.animation.transition.LottieOverlay

internal object AwardDialogStateFactory : (() -> LottieOverlay) {
    override fun invoke(): LottieOverlay {
        return LottieOverlay()
    }
}
