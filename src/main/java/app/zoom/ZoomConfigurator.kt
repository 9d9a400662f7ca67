/*
 * A no-op configuration block that ZoomAnimator2 hands to AnimatorSetTween.
 */
package app.zoom

import support.arch.AnimationScope

object ZoomConfigurator : (AnimationScope) -> Unit {
    override fun invoke(p1: AnimationScope) {
        // zoom 不需要额外配置
    }
}
