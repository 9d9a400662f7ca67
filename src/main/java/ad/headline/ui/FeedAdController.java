/*
 * Loads one feed ad per request and turns it into a NativeAdData that the caller renders itself.
 * loadAd builds a single-ad slot from the ADParam code and passes a FeedLoadListener. That
 * listener copies the title, description, button text, icon, images and logo, picks a render type
 * from the image mode, and attaches download, video, register and close listeners before storing
 * the data by ADParam id and reporting success. Once the caller registers its view, the
 * interaction listener reports clicks and shows on the same ADParam. The close listener destroys
 * the ad, while closeAd removes the container view and marks the ADParam closed.
 */
package ad.headline.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.libAD.adapter.HeadlineAdapter;
import com.vimedia.ad.common.ADParam;
import com.vimedia.ad.nat.NativeData;
import com.vimedia.ad.nat.NativePlaqueView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ad.core.common.base.utils.DisplaySize;
import ad.core.common.base.utils.DisplayUtils;
import ad.core.res.base.R;
import com.vimedia.ad.nat.NativeAdData;
import ad.common.core.manager.SdkContext;
import ad.util.platform.display.view.helper.AnimationFactory;

public class FeedAdController {

    /**
     * Set in loadAd to the shorter side of the display; for a 1080 by 1920 screen it becomes 1080.
     */
    public int maxAdCount;

    /**
     * Loaded ad data keyed by ADParam id, filled by FeedLoadListener only after a load passes
     * every check.
     */
    public SparseArray<NativeAdData> adDataMap = new SparseArray<>();
    /**
     * The view passed to registerView, keyed by ADParam id.
     */
    public SparseArray<View> adViewMap = new SparseArray<>();

    /**
     * Starts true and is set to false by closeAd.
     */
    public boolean adActive = true;
    //自渲染广告
    public SparseArray<FrameLayout> adContainers = new SparseArray<>();

    public void loadAd(ADParam adParam) {
        DisplaySize config = DisplayUtils.getDisplaySize(SdkContext.getInstance().context);
        maxAdCount = config.width > config.height ? config.height : config.width;

        // Only one ad is requested, and the load listener reads only the first entry of the
        // result.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adParam.getCode())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .build();
        // A new TTAdNative is created for each load from the shared SDK context.
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(SdkContext.getInstance().context);
        adNative.loadFeedAd(adSlot, new FeedLoadListener(this, adParam));
    }

    public void closeAd(ADParam adParam) {
        int id = adParam.getId();
        adParam.setStatusClosed();
        adActive = false;
        // The container stored under this id is removed from its parent, and the map entry is then
        // deleted so a later close with the same id finds nothing.
        AnimationFactory.removeFromParent(adContainers.get(id));
        adContainers.remove(id);
    }

    /**
     * Receives the load result for one ADParam. The register and interaction listeners reach the
     * controller and param through their reference to this object.
     */
    private class FeedLoadListener implements TTAdNative.FeedAdListener {

        private final FeedAdController controller;
        private final ADParam param;

        public FeedLoadListener(FeedAdController feedAdController, ADParam adParam) {
            controller = feedAdController;
            param = adParam;
        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            Log.e(HeadlineAdapter.TAG, "HeadlineMessageNative" + param.getType() + " load failed." + "errorCode=" + errorCode + " errorMsg=" + errorMsg);
            param.setStatusLoadFail(String.valueOf(errorCode), errorMsg);
        }

        @Override
        public void onFeedAdLoad(List<TTFeedAd> list) {
            // onDataLoaded is reported before the empty check, so it fires even when the result is
            // empty and a load failure follows.
            param.onDataLoaded();
            if (list == null || list.size() <= 0 || list.get(0) == null) {
                Log.e(HeadlineAdapter.TAG, "HeadlineMessageNative    " + "Message load failed,data is null" + ",id:" + param.getId());
                param.setStatusLoadFail("", "Message load failed,data is null");
                return;
            }
            Log.i(HeadlineAdapter.TAG, "HeadlineMessageNative" + param.getType() + " data load success.");
            TTFeedAd ttFeedAd = list.get(0);

            NativeAdData nativeAdData = new NativeAdData(SdkContext.getInstance().context, param);
            nativeAdData.data = ttFeedAd;
            // Falls back to the bundled logo resource when the ad supplies no logo.
            Bitmap logoBmp = ttFeedAd.getAdLogo();
            if (null == logoBmp) {
                logoBmp = BitmapFactory.decodeResource(SdkContext.getInstance().context.getResources(),
                        R.drawable.tt_new_logo);
            }
            nativeAdData.mLogoBitmap = logoBmp;
            nativeAdData.mTitle = ttFeedAd.getTitle();
            nativeAdData.mDesc = ttFeedAd.getDescription();
            nativeAdData.mButtonText = ttFeedAd.getButtonText();
            if (ttFeedAd.getIcon() != null) {
                nativeAdData.mIconUrl = ttFeedAd.getIcon().getImageUrl();
            }
            List<String> list1 = new ArrayList<>();
            // Null images are skipped, so mImageList can hold fewer URLs than the ad's image list.
            for (TTImage image : ttFeedAd.getImageList()) {
                if (image != null) {
                    list1.add(image.getImageUrl());
                }
            }
            nativeAdData.mImageList.addAll(list1);
            Log.i(HeadlineAdapter.TAG, "HeadlineMessageNative    " + "ttFeedAd.getImageMode() = " + ttFeedAd.getImageMode());
            // Maps the image mode to a render type: 2, 3 and 16 give a single image, 4 a group of
            // images, and 5 and 15 video. Any other mode fails the load and returns before
            // listeners are attached or the data is stored.
            switch (ttFeedAd.getImageMode()) {
                case 2:
                case 3:
                case 16:
                    nativeAdData.renderType = "SignleImg";
                    break;
                case 4:
                    nativeAdData.renderType = "GroupImgs";
                    break;
                case 15:
                case 5:
                    nativeAdData.renderType = "video";
                    // For video, the ad's own view becomes the media view, and the video listener
                    // forwards playback events through the media listener on the data.
                    View videoView = ttFeedAd.getAdView();
                    ttFeedAd.setVideoAdListener(new FeedVideoListener(nativeAdData));
                    Log.i("SHLog","videoView.getHeight() ="+videoView.getHeight());
                    nativeAdData.mediaView = videoView;
                    break;
                default:
                    param.setStatusLoadFail("", "Unknown renderType");
                    return;
            }

            // The download listener reads mDownloadListener at each event, so a listener set on
            // the data after loading still receives progress.
            ttFeedAd.setDownloadListener(new FeedDownloadListener(nativeAdData));

            // The register listener keeps this load listener so it can reach the controller and
            // ADParam when the view is registered later.
            FeedRegisterListener registerListener = new FeedRegisterListener(this, ttFeedAd);
            nativeAdData.mRegisterListener = registerListener;

            FeedCloseCallback closeListener = new FeedCloseCallback(ttFeedAd);
            // Closing the native data through the ADParam ends in FeedCloseCallback, which
            // destroys this ad.
            param.setmNativeDataColseListener(closeListener);

            // The data is stored before success is reported, so it is already in adDataMap when
            // setNativeDataLoadSuccess runs.
            controller.adDataMap.put(param.getId(), nativeAdData);

            if (ttFeedAd.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ttFeedAd.getMediaExtraInfo().get("request_id"))) {
                param.setExtraInfo("request_id", (String) ttFeedAd.getMediaExtraInfo().get("request_id"));
            }
            param.setNativeDataLoadSuccess(nativeAdData);
        }
    }

    //注册监听回调
    private class FeedRegisterListener implements NativeData.RegisterListener {

        private final FeedLoadListener loadListener;
        private final TTFeedAd feedAd;

        public FeedRegisterListener(FeedLoadListener feedLoadListener, TTFeedAd ttFeedAd) {
            loadListener = feedLoadListener;
            feedAd = ttFeedAd;
        }

        @Override
        public void registerView(ViewGroup dislikeView, List<View> clickList, FrameLayout.LayoutParams layoutParams) {
            // Records the container under the ADParam id before registering it with the ad for
            // interaction.
            loadListener.controller.adViewMap.put(loadListener.param.getId(), dislikeView);
            //可以被点击的view同时作为触发创意广告的view（点击下载或拨打电话）
            feedAd.registerViewForInteraction(dislikeView, clickList, clickList, new FeedInteractionListener(this));
        }
    }

    //自渲染和Feed下载回调
    private class FeedDownloadListener implements TTAppDownloadListener {

        NativeAdData adData;

        FeedDownloadListener(NativeAdData adData) {
            this.adData = adData;
        }

        @Override
        public void onIdle() {

        }

        @Override
        public void onDownloadActive(long l, long l1, String s, String s1) {
            NativeData.DownloadListener downloadListener = adData.mDownloadListener;
            if (downloadListener != null) {
                // A zero total is skipped to avoid dividing by zero. Progress is the percentage of
                // l1 over l; for example, 50 of 200 gives 25.
                if (l != 0) {
                    int progress = (int) (l1 * 100L / l);
                    downloadListener.onDownloadProgress(progress);
                }
            }
        }

        @Override
        public void onDownloadPaused(long l, long l1, String s, String s1) {

        }

        @Override
        public void onDownloadFailed(long l, long l1, String s, String s1) {
            NativeData.DownloadListener downloadListener = adData.mDownloadListener;
            if (downloadListener != null) {
                // The error code passed on is always 0, and the two strings from the SDK are
                // joined into the message.
                downloadListener.onDownloadFailed(0, s + ",s1:" + s1);
            }
        }

        @Override
        public void onDownloadFinished(long l, String s, String s1) {
            NativeData.DownloadListener downloadListener = adData.mDownloadListener;
            if (downloadListener != null) {
                downloadListener.onDownloadFinished();
            }
        }

        @Override
        public void onInstalled(String s, String s1) {
            NativeData.DownloadListener downloadListener = adData.mDownloadListener;
            if (downloadListener != null) {
                downloadListener.onInstalled();
            }
        }
    }


    //自渲染和Feed点击交互监听
    private class FeedInteractionListener implements TTNativeAd.AdInteractionListener {

        FeedRegisterListener registerListener;

        FeedInteractionListener(FeedRegisterListener listener) {
            this.registerListener = listener;
        }

        @Override
        public void onAdClicked(View view, TTNativeAd ad) {
            Log.i(HeadlineAdapter.TAG, "HeadlineMessageNative" + registerListener.loadListener.param.getOpenType() + " clicked");
            registerListener.loadListener.param.onClicked();
        }

        /**
         * A creative click reports the same onClicked as a plain click.
         */
        @Override
        public void onAdCreativeClick(View view, TTNativeAd ad) {
            Log.i(HeadlineAdapter.TAG, "HeadlineMessageNative" + registerListener.loadListener.param.getOpenType() + " clicked");
            registerListener.loadListener.param.onClicked();
        }

        @Override
        public void onAdShow(TTNativeAd ad) {
            Log.i(HeadlineAdapter.TAG, "HeadlineMessageNative" + registerListener.loadListener.param.getOpenType() + " " + "onAdShow1");
            // Open success is reported at show time only when the ADParam has a type and its open
            // type contains "msg" in any case. Every show reports onADShow either way.
            if (registerListener.loadListener.param.getType() != null && registerListener.loadListener.param.getOpenType().toLowerCase().contains("msg")) {
                registerListener.loadListener.param.openSuccess();
            }
            registerListener.loadListener.param.onADShow();
        }
    }

    //feed视频播放状态监听
    private class FeedVideoListener implements TTFeedAd.VideoAdListener {

        NativeAdData adData;

        FeedVideoListener(NativeAdData nativeAdData) {
            adData = nativeAdData;
        }

        @Override
        public void onVideoLoad(TTFeedAd ttFeedAd) {
            NativeData.MediaListener mediaListener = adData.mMediaListener;
            if (mediaListener != null) {
                Objects.requireNonNull((NativePlaqueView.PlaqueMediaListener) mediaListener);
            }
        }

        @Override
        public void onVideoError(int errorCode, int extraCode) {
            NativeData.MediaListener mediaListener = adData.mMediaListener;
            if (mediaListener != null) {
                Objects.requireNonNull((NativePlaqueView.PlaqueMediaListener) mediaListener);
            }
        }

        /**
         * Only the start of play is forwarded to the media listener, which must be a
         * PlaqueMediaListener for the cast to succeed.
         */
        @Override
        public void onVideoAdStartPlay(TTFeedAd ttFeedAd) {
            NativeData.MediaListener mediaListener = adData.mMediaListener;
            if (mediaListener != null) {
                ((NativePlaqueView.PlaqueMediaListener) mediaListener).onVideoStart();
            }
        }

        @Override
        public void onVideoAdPaused(TTFeedAd ttFeedAd) {
            NativeData.MediaListener mediaListener = adData.mMediaListener;
            if (mediaListener != null) {
                Objects.requireNonNull((NativePlaqueView.PlaqueMediaListener) mediaListener);
            }
        }

        @Override
        public void onVideoAdContinuePlay(TTFeedAd ttFeedAd) {
            NativeData.MediaListener mediaListener = adData.mMediaListener;
            if (mediaListener != null) {
                Objects.requireNonNull((NativePlaqueView.PlaqueMediaListener) mediaListener);
            }
        }

        @Override
        public void onProgressUpdate(long current, long duration) {
            NativeData.MediaListener mediaListener = adData.mMediaListener;
            if (mediaListener != null) {
                Objects.requireNonNull((NativePlaqueView.PlaqueMediaListener) mediaListener);
            }
        }

        @Override
        public void onVideoAdComplete(TTFeedAd ttFeedAd) {
            NativeData.MediaListener mediaListener = adData.mMediaListener;
            if (mediaListener != null) {
                Objects.requireNonNull((NativePlaqueView.PlaqueMediaListener) mediaListener);
            }
        }
    }

    /**
     * Registered as the ADParam's close listener in onFeedAdLoad, so closing the native data
     * destroys the feed ad it was built with.
     */
    private class FeedCloseCallback implements ADParam.NativeDataCloseListener {
        final TTFeedAd feedAd;

        public FeedCloseCallback(TTFeedAd ttFeedAd) {
            feedAd = ttFeedAd;
        }

        @Override
        public void onClose() {
            TTNativeAd ad = feedAd;
            if (ad != null) {
                ad.destroy();
            }
        }
    }
}
