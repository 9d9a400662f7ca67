/*
 * Turns the first NativeData from a native load into a NativeAdData bound to one ADParam. It
 * copies the text, icon, logo and images, and wires up the video, download and interaction
 * listeners. The finished object is handed over through setNativeDataLoadSuccess. A load failure
 * is reported with its message only.
 */
package sdk.adapter.gdt;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.text.StringHelper;
import com.qapp.appunion.sdk.newapi.NativeData;
import com.vimedia.ad.common.ADParam;
import evtevel.ad.union.core.reward.AdInteractionHost;
import ad.common.core.manager.SdkContext;
import com.vimedia.ad.nat.NativeAdData;

import java.util.List;

public class MsgNativeListener implements AdInteractionHost.NativeLoadListener {
    public final ADParam adParam;

    public MsgNativeListener(ADParam adParam) {
        this.adParam = adParam;
    }

    @Override
    public void onLoaded(List<NativeData> list) {
        // onDataLoaded is signalled before the list is checked. An empty list or a null first
        // entry therefore returns after it, without setting load success or failure.
        adParam.onDataLoaded();
        if (list.size() <= 0 || list.get(0) == null) return;
        Log.i("EvtevelNewAgent", "Msg data load success");
        final NativeData nativeData = list.get(0);
        final NativeAdData adData = new NativeAdData(SdkContext.getInstance().context, adParam);
        adData.data = nativeData;
        adData.mIconUrl = nativeData.getIconUrl();
        adData.mLogoBitmap = nativeData.getLogo();
        adData.mTitle = nativeData.getTittle();
        adData.mDesc = nativeData.getDesc();
        adData.mButtonText = nativeData.getButtonDesc();
        // Defaults to the single-image render type; a non-null media view switches it to video.
        adData.renderType = "SignleImg";
        if (nativeData.getMediaView() != null) {
            Log.i("EvtevelNewAgent", "Msg type is video");
            adData.renderType = "video";
            // The video listener forwards playback start to the media listener held on adData.
            nativeData.setVideoListener(new NativeVideoListener(adData));
            adData.mediaView = nativeData.getMediaView();
        }
        List<String> imageList = nativeData.getImgList();
        adData.mImageList.addAll(imageList);
        // Download events are relayed to whatever download listener adData holds when each event
        // arrives.
        nativeData.setDownLoadListener(new NativeDownloadListener(adData));
        // When a view is registered, the source ad's clicks and shows are reported to adParam.
        adData.mRegisterListener = new com.vimedia.ad.nat.NativeData.RegisterListener() {

            @Override
            public void registerView(ViewGroup parent, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
                nativeData.registerView(parent, new AdInteractionHost.InteractionListener() {
                    @Override
                    public void onClick() {
                        Log.i("EvtevelNewAgent", "Msg video onClick");
                        adParam.onClicked();
                    }

                    @Override
                    public void onShow() {
                        Log.i("EvtevelNewAgent", "Msg video onShow");
                        adParam.onADShow();
                    }
                });
            }
        };
        // Called last, after every field and listener on adData has been set.
        adParam.setNativeDataLoadSuccess(adData);
        Log.i("EvtevelNewAgent", "Msg load success");
    }

    @Override
    public void onLoadFailed(String reason) {
        // The error code is empty because this callback gives only a message.
        StringHelper.logErrorMessage("Msg load failed,errorMsg=", reason, "EvtevelNewAgent");
        adParam.setStatusLoadFail("", reason);
    }
}
