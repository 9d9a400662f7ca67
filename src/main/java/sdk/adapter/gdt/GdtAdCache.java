/*
 * Keeps interstitial ads and their ready flags by id, along with one shared banner view and a
 * banner container for each id. closeBanner tears down the banner for one request.
 */
package sdk.adapter.gdt;

import android.util.SparseArray;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.vimedia.ad.common.ADParam;
import ad.util.platform.display.view.helper.AnimationFactory;

public class GdtAdCache {

    public SparseArray<UnifiedInterstitialAD> interstitials = new SparseArray<>();
    public SparseArray<Boolean> interstitialReady = new SparseArray<>();
    public UnifiedBannerView bannerView;
    public boolean active = true;
    public SparseArray<FrameLayout> containers = new SparseArray<>();


    public void closeBanner(ADParam adParam) {
        // The active flag is cleared before teardown. The container for this id is then recycled
        // and dropped, and the shared banner is destroyed.
        active = false;
        AnimationFactory.recycle(containers.get(adParam.getId()));
        containers.remove(adParam.getId());
        // bannerView stays unset until a banner has been created.
        if (bannerView != null) {
            bannerView.destroy();
        }
        adParam.setStatusClosed();
    }
}
