/*
 * Holds the view references and state of a feed-style splash, plus two static helpers. reportClick
 * sends a click to the ADParam, or records a splash CLICKED track when there is no param. finishAd
 * reports success or failure and marks the param closed, or records LOADFAIL when no param exists.
 * It then clears isShowing and detaches rootLayout from its parent. Each construction replaces the
 * static instance.
 */
package ad.headline.ui;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.libAD.HeadlineNativeAD.TTCountDownView;
import com.libAD.adapter.HeadlineAdapter;
import com.vimedia.ad.common.ADParam;

/**
 * 信息流开屏
 */
public class MessageSplashAd {
    public RelativeLayout rootLayout;
    public ImageView bannerView;
    public ImageView closeView;
    public ImageView verticalImageView;
    public ImageView iconView;
    public TextView titleView;
    public RelativeLayout containerLayout;
    public TTCountDownView countDownView = null;
    public boolean adShown;

    public ADParam adParam = null;
    /**
     * Set by the constructor, so it always refers to the most recently created object.
     */
    public static MessageSplashAd instance = null;
    public boolean isShowing = false;

    public static void reportClick(MessageSplashAd splashAd, ADParam adParam) {
        Log.d(HeadlineAdapter.TAG, "HeadlineMessageSplash   clickedAD");
        if (adParam != null) {
            adParam.onClicked();
        } else {
            // With no param, the click is tracked under "headline" with a null slot id.
            ADParam.splashTrack("headline", ADParam.EVENTStatus.CLICKED, null);
        }
    }

    public MessageSplashAd() {
        instance = this;
    }

    //完成
    public static void finishAd(MessageSplashAd splashAd, boolean isFinished) {
        ADParam adParam = splashAd.adParam;
        if (adParam != null) {
            if (isFinished) {
                splashAd.adParam.openSuccess();
            } else {
                adParam.openFail("","");
            }
            // Closed status is set after either outcome, following openSuccess or openFail.
            splashAd.adParam.setStatusClosed();
        } else {
            ADParam.splashTrack("headline", ADParam.EVENTStatus.LOADFAIL, null);
        }
        splashAd.isShowing = false;
        if(splashAd.rootLayout!=null){
            ViewGroup parent = (ViewGroup) splashAd.rootLayout.getParent();
            if(parent!=null){
                parent.removeView(splashAd.rootLayout);//清理视图
            }
            // Nulling the reference makes a repeated finishAd skip the view removal.
            splashAd.rootLayout = null;
        }
    }
}
