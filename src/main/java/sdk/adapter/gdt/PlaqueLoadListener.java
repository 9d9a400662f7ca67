/*
 * Handles a plaque ad load failure by marking the ADParam as failed and removing its id from the
 * PlaqueAgent's plaqueAds.
 */
package sdk.adapter.gdt;

import app.text.StringHelper;
import com.vimedia.ad.common.ADParam;
import sdk.union.core.api.wrapper.plaque.PlaqueHost;

public class PlaqueLoadListener implements PlaqueHost.LoadCallback {
    public final PlaqueAgent cache;
    public final ADParam adParam;

    public PlaqueLoadListener(PlaqueAgent cache, ADParam adParam) {
        this.cache = cache;
        this.adParam = adParam;
    }

    @Override
    public void onLoadFailed(String errorMsg) {
        StringHelper.logError("Plaque load failed,errorMsg:", errorMsg, "EvtevelNewAgent");
        // The callback supplies no code, so only the message carries detail.
        adParam.setStatusLoadFail("", errorMsg);
        cache.plaqueAds.remove(adParam.getId());
    }
}
