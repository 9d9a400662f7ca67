/*
 * Forwards the end of an Android view animation to a static handler on PanelAnimator, passing the
 * stored animator; start and repeat events do nothing.
 */
package app.ui.marquee;

import android.view.animation.Animation;

public class AnimationEndListener implements Animation.AnimationListener {
    public final PanelAnimator animator;

    public AnimationEndListener(PanelAnimator panelAnimator) {
        this.animator = panelAnimator;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The handler is static, so the animator given at construction is passed in explicitly.
        PanelAnimator.handleAnimationEnd(this.animator);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
