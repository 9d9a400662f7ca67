/*
 * Carries one splash load's state; onImageReady stores the ad and the bitmap, and then marks the
 * load successful.
 */
package sdk.adapter.gdt;

import android.graphics.Bitmap;

import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.vimedia.ad.common.ADParam;

/** A self-rendered GDT splash's load: its request (null for a bare slot), and the ad and image once loaded. */
public class SplashLoadCallbacks {
    public ADParam adParam;
    public NativeUnifiedADData adData;
    public Bitmap image;
    /**
     * A Boolean object, so it stays null until notifyResult records a success or a failure.
     */
    public Boolean loaded;

    public void onImageReady(NativeUnifiedADData data, Bitmap bitmap) {
        adData = data;
        image = bitmap;
        notifyResult(this, true);
    }

    public static void notifyResult(SplashLoadCallbacks callbacks, boolean success) {
        callbacks.loaded = success;
    }
}
