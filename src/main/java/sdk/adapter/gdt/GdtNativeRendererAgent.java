/*
 * Holds per-ad state for native rendering, and registerViews wires a shown ad's click views to its
 * request.
 */
package sdk.adapter.gdt;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.vimedia.ad.common.ADParam;
import com.vimedia.ad.nat.NativeAdData;

import java.util.List;

/** The GDT native render agent: loaded ad data by ad id, and the image ratio its ads share. */
public class GdtNativeRendererAgent {
    public float imageRatio = 1.0f;
    public SparseArray<NativeAdData> nativeDataMap = new SparseArray<>();

    /** Registers a shown ad's views: it counts as shown, and a tap on a click view as its click. */
    public static void registerViews(GdtNativeRendererAgent agent, ViewGroup container, List<View> clickViews,
                                     NativeUnifiedADData data, ADParam adParam, NativeAdData nativeAdData) {
        // With null click views nothing becomes clickable, but the show is still reported.
        if (clickViews != null) {
            for (View view : clickViews) {
                // Each tap reports one click to adParam and replaces any click listener the view
                // had.
                view.setOnClickListener(v -> adParam.onClicked());
            }
        }
        adParam.onADShow();
    }
}
