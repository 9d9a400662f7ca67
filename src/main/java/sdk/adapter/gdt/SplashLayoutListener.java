/*
 * Shows the splash ad once the manager's container has been laid out, then starts a 6000 ms
 * timeout and unregisters itself.
 */
package sdk.adapter.gdt;

import android.view.ViewTreeObserver;

import com.qq.e.ads.splash.SplashAD;

public class SplashLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SplashManager manager;
    public final SplashAD splashAd;

    public SplashLayoutListener(SplashManager manager, SplashAD splashAd) {
        this.manager = manager;
        this.splashAd = splashAd;
    }

    @Override
    public void onGlobalLayout() {
        splashAd.showAd(manager.container);
        manager.handler.postDelayed(manager.timeoutTask, 6000L);
        // Removing the listener makes the show and the timeout run once, not on every later layout
        // pass.
        manager.container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
