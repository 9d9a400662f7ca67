/*
 * Loads a native ad for the splash: takes the first returned ad, picks an image URL, downloads
 * that image and hands the ad and bitmap to the SplashLoadCallbacks manager. Each failure path
 * ends with SplashLoadCallbacks.notifyResult(manager, false): an empty list, no image URL, a
 * failed image load, or no ad. Status goes to manager.adParam when it is set. Otherwise a splash
 * tracking event is sent for the placement id.
 */
package sdk.adapter.gdt;

import android.graphics.Bitmap;
import android.util.Log;

import app.text.StringHelper;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.vimedia.ad.common.ADParam;
import sdk.base.media.image.loader.ImageLoader;
import ad.common.core.manager.SdkContext;

import java.util.List;

public class GdtNativeSplashListener implements NativeADUnifiedListener {
    public final SplashLoadCallbacks manager;
    public final String placementId;

    public GdtNativeSplashListener(SplashLoadCallbacks manager, String adId) {
        this.manager = manager;
        this.placementId = adId;
    }

    @Override
    public void onADLoaded(final List<NativeUnifiedADData> list) {
        Log.d("ad-gdt", "GDTNativeRendererSplash  Renderer splash load success");
        // Only the first ad in the list is used. An empty list or a null first entry counts as a
        // failure.
        if (list.size() <= 0 || list.get(0) == null) {
            SplashLoadCallbacks.notifyResult(manager, false);
            return;
        }
        ADParam.splashTrack("gdt", ADParam.EVENTStatus.LOADDATA, placementId);
        final NativeUnifiedADData adData = list.get(0);
        String imgUrl;
        // The single image URL is preferred, then the first entry of the image list. For example,
        // a null getImgUrl() with a list [a, b] gives a.
        if (adData.getImgUrl() != null) {
            imgUrl = adData.getImgUrl();
        } else if (adData.getImgList().size() > 0 && adData.getImgList().get(0) != null) {
            imgUrl = adData.getImgList().get(0);
        } else {
            Log.i("ad-gdt", "GDTNativeRendererSplash  Splash imgUrl is null");
            SplashLoadCallbacks.notifyResult(manager, false);
            return;
        }
        // The image arrives asynchronously through this callback, so onImageReady runs only after
        // the bitmap has downloaded.
        new ImageLoader().load(SdkContext.getInstance().context, imgUrl, new ImageLoader.ImageLoadCallback() {
            @Override
            public void onLoaded(String url, Bitmap bitmap) {
                Log.i("ad-gdt", "GDTNativeRendererSplash  Splash load success");
                if (manager.adParam != null) {
                    manager.adParam.setStatusLoadSuccess();
                } else {
                    ADParam.splashTrack("gdt", ADParam.EVENTStatus.LOADSUCC, placementId);
                }
                manager.onImageReady(adData, bitmap);
            }

            @Override
            public void onFailed(String url, String reason) {
                Log.e("ad-gdt", "GDTNativeRendererSplash  SplashAd picture is null");
                SplashLoadCallbacks.notifyResult(manager, false);
            }
        });
    }

    @Override
    public void onNoAD(AdError adError) {
        Log.e("ad-gdt", StringHelper.newBuilder("GDTNativeRendererSplash  Renderer splash no ad,errorCode=")
                .append(adError.getErrorCode()).append(",errorMsg=").append(adError.getErrorMsg()).toString());
        if (manager.adParam != null) {
            // The numeric error code is turned into its string form for the load-fail status.
            manager.adParam.setStatusLoadFail(StringHelper.newBuilder("").append(adError.getErrorCode()).toString(), adError.getErrorMsg());
        } else {
            ADParam.splashTrack("gdt", ADParam.EVENTStatus.LOADFAIL, placementId);
        }
        SplashLoadCallbacks.notifyResult(manager, false);
    }
}
