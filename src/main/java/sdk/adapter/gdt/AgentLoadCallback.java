/*
 * Records the outcome of an AdViewLoader load for one ADParam. Success marks the param loaded and
 * stores the loader and its view in the RenderAgent's two maps under the param id; failure marks
 * it failed and removes both entries.
 */
package sdk.adapter.gdt;

import android.util.Log;
import android.view.View;

import com.vimedia.ad.common.ADParam;
import sdk.plugin.base.render.nativead.view.AdViewLoader;

public class AgentLoadCallback implements AdViewLoader.LoadCallback {
    public final ADParam adParam;
    public final AdViewLoader listener;
    public final RenderAgent manager;
    public  AgentLoadCallback(RenderAgent manager, ADParam param,AdViewLoader listener)
    {
        this.manager = manager;
        this.adParam = param;
        this.listener = listener;
    }
    @Override
    public void onLoadFail(String err) {
        adParam.setStatusLoadFail("",err);
        // Both maps share the same id key, so failure clears each one and neither is left holding
        // a stale entry for that ad.
        manager.loaderMap.remove(adParam.getId());
        manager.viewMap.remove(adParam.getId());
        Log.i("EvtevelNewAgent", adParam.getType() + " load failed:" + err);
    }

    @Override
    public void onLoadSuccess(View view) {
        adParam.setStatusLoadSuccess();
        manager.loaderMap.put(adParam.getId(), listener);
        manager.viewMap.put(adParam.getId(), view);
        Log.i("EvtevelNewAgent", adParam.getType() + " load success,id" + adParam.getId());
    }
}
