/*
 * Handles the result of a feed ad request and turns it into a bottom native banner. On error, the
 * failure is reported to the ADParam. On load, the first TTFeedAd's logo, title, description,
 * button text and an icon URL are copied into a NativeAdData. A 50dp NativeBannerView is then
 * built, with its close button wired to the SDK dislike dialog and a dislike choice wired to
 * BannerAdManager.closeAd. The banner's wrapper is attached to the AdContainer or the activity
 * content, stored in bannerHost.bannerLayouts under the param id, and only then reported with
 * openSuccess.
 */
package ad.headline.ui;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.libAD.adapter.HeadlineAdapter;
import com.vimedia.ad.common.ADParam;
import com.vimedia.ad.nat.NativeBannerView;
import com.vimedia.ad.nat.NativeData;

import java.util.ArrayList;
import java.util.List;
import com.vimedia.ad.nat.NativeAdData;
import ad.common.core.manager.SdkContext;
import ad.util.platform.display.view.helper.AnimationFactory;
import ad.common.core.manager.AdContainer;

public class MessageNativeBannerListener implements TTAdNative.FeedAdListener {
    /**
     * The request whose lifecycle events (loaded, fail, show, click, success) this listener
     * reports.
     */
    public final ADParam adParam;
    /**
     * Optional; when null, the dislike dialog and the banner fall back to SdkContext's activity.
     */
    public final AdContainer container;
    /**
     * Supplies the enabled switch, the bannerLayouts map and closeAd used below.
     */
    public final BannerAdManager bannerHost;

    public MessageNativeBannerListener(BannerAdManager bannerHost, final ADParam lvAdParam, AdContainer container) {
        this.bannerHost = bannerHost;
        this.adParam = lvAdParam;
        this.container = container;
    }

    @Override
    public void onError(int i, String s) {
        Log.i(HeadlineAdapter.TAG, "HeadlineMessageNativeBanner load failed.errorCode:" + i + ",errorMsg:" + s);
        // The numeric SDK error code is passed on as a string alongside the message.
        adParam.openFail(String.valueOf(i), s);
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> infoFlowList) {
        // Reported before the list is checked, so a null or empty list gets onDataLoaded but
        // neither openSuccess nor openFail.
        adParam.onDataLoaded();
        if (infoFlowList != null && !infoFlowList.isEmpty()) {
            // Only the first ad of the batch is used; any further ads in the list are ignored.
            final TTNativeAd ttNativeAd = infoFlowList.get(0);
            final NativeAdData nativeAdData = new NativeAdData(SdkContext.getInstance().context, adParam);
            nativeAdData.data = ttNativeAd;
            nativeAdData.mLogoBitmap = ttNativeAd.getAdLogo();
            nativeAdData.mTitle = ttNativeAd.getTitle();
            nativeAdData.mDesc = ttNativeAd.getDescription();
            nativeAdData.mButtonText = ttNativeAd.getButtonText();
            TTImage icoImg = null;
            // The icon is preferred only when it carries a URL; otherwise the first entry of the
            // image list is used, e.g. an ad with no icon but two images takes image 0.
            if (ttNativeAd.getIcon() != null && ttNativeAd.getIcon().getImageUrl() != null) {
                icoImg = ttNativeAd.getIcon();
            } else if (ttNativeAd.getImageList() != null && ttNativeAd.getImageList().size() > 0) {
                if (ttNativeAd.getImageList().get(0) != null) {
                    icoImg = ttNativeAd.getImageList().get(0);
                }
            }
            // Without any usable image the load ends here as a failure with an empty code, before
            // any view is built.
            if (icoImg == null) {
                adParam.openFail("", "Native banner icon url is empty");
                Log.e(HeadlineAdapter.TAG, "HeadlineMessageNativeNative banner icon url is empty");
                return;
            }

            nativeAdData.mIconUrl = icoImg.getImageUrl();
            // When invoked, registers the given view with the SDK, passing clickViews as both the
            // click and the creative views; bannerParams is not used here.
            nativeAdData.mRegisterListener = new NativeData.o0OO0ooO() {
                @Override
                public void o0oooo(ViewGroup registerView, List<View> clickViews, FrameLayout.LayoutParams bannerParams) {
                    ttNativeAd.registerViewForInteraction(registerView, clickViews, clickViews, new TTNativeAd.AdInteractionListener() {

                        @Override
                        public void onAdClicked(View view, TTNativeAd ttNativeAd) {
                            Log.i(HeadlineAdapter.TAG, "HeadlineMessageNativeNative banner clicked 1");
                            adParam.onClicked();
                        }

                        @Override
                        public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
                            Log.i(HeadlineAdapter.TAG, "HeadlineMessageNativeNative banner clicked 1");
                            adParam.onClicked();
                        }

                        @Override
                        public void onAdShow(TTNativeAd ttNativeAd) {
                            Log.i(HeadlineAdapter.TAG, "HeadlineMessageNativeNative banner open");
                            adParam.onADShow();
                        }
                    });
                }
            };

            Log.d(HeadlineAdapter.TAG, "HeadlineMessageNative    ad.getButtonText()");
            // With the host disabled, the method returns after preparing the data, so no view is
            // shown and no open result is reported.
            if (!bannerHost.enabled)
                return;
            final NativeBannerView bannerView = new NativeBannerView(SdkContext.getInstance().context);
            bannerView.oOOo0O0(nativeAdData, false, false);
            //创建 TTAdDislike 对象，该对象用于从 activity 唤起 dislike 弹窗
            TTAdDislike ttAdDislike = ttNativeAd.getDislikeDialog(container != null ? container.getActivity() : SdkContext.getInstance().getActivity());
            //设置 dislike 弹窗交互，使用 SDK 自带的 弹窗样式
            ttAdDislike.setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int i, String s, boolean b) {
                    // Choosing any dislike reason closes this banner through the host, identified
                    // by its ADParam.
                    bannerHost.closeAd(adParam);
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onShow() {
                    adParam.onADShow();
                }
            });
            //点击关闭按钮的监听器
            bannerView.setClickCloseListener(new ClickCloseListener(ttAdDislike));
            FrameLayout content = new FrameLayout(SdkContext.getInstance().context);
            // Full width, 50dp high, pinned to the bottom centre of the wrapper FrameLayout.
            FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AnimationFactory.dp2px(SdkContext.getInstance().context, 50.0F));
            layoutParam.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            content.addView(bannerView, layoutParam);
            // The wrapper goes into the container under the "natBanner" key, or else straight into
            // the activity content with the same layout params.
            if(container!=null){
                container.addAdView(content,"natBanner");
            }else{
                SdkContext.getInstance().getActivity().addContentView(content, layoutParam);
            }
            ArrayList<View> clickViewList = new ArrayList<>();
            clickViewList.add(bannerView);
            // The banner view itself is the only click view handed to the native data.
            nativeAdData.ooooOO0(bannerView, clickViewList, layoutParam);
            // The wrapper, not the banner view, is stored, keyed by the param id.
            bannerHost.bannerLayouts.put(adParam.getId(), content);
            // Success is reported only after the view is attached and registered.
            adParam.openSuccess();
        }
    }
}
