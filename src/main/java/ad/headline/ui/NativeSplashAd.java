/*
 * Builds and runs a native splash screen around a shared instance from getInstance.
 * inflateSplashLayout inflates the layout once and attaches it to the given AdContainer or the
 * default "splash" container. It then looks up the child views, puts a placeholder from
 * NativeViewBuilder into the background layout and prepares the countdown while the ad views stay
 * hidden. bindAd fills in the splash image, letterboxed with the app icon and name when a wide
 * image meets a landscape screen. It then reveals the ad views and registers the root for SDK
 * click and show callbacks. The end of the countdown calls finishAd(true), which reports the
 * outcome and calls reset to detach the layout and cancel the timer, so bindAd only works between
 * an inflate and the next reset.
 */
package ad.headline.ui;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.libAD.HeadlineNativeAD.TTCountDownView;
import com.libAD.adapter.HeadlineAdapter;
import com.vimedia.ad.common.ADParam;
import ad.common.resources.generated.views.ResLayout;
import ad.common.resources.generated.views.ResId;
import ad.util.platform.display.view.helper.AnimationFactory;
import ad.common.core.manager.SdkContext;
import ad.common.nat.render.splash.NativeViewBuilder;
import ad.common.core.manager.AdContainer;

/**
 * 原生开屏工具类
 */
public class NativeSplashAd {
    /**
     * Set true when the SDK reports the ad shown; cleared by reset.
     */
    public boolean adShown;
    /**
     * Captured at inflate time and used by bindAd to choose the image layout.
     */
    public boolean isLandscape;
    /**
     * Non-null only between inflateSplashLayout and reset; both inflate and bind use it as their
     * guard.
     */
    public RelativeLayout rootContainer;
    public RelativeLayout bgLayout;
    public TTCountDownView countDownView = null;
    public ImageView adPictureView;
    public ImageView adLogo;
    public ImageView landscapeBigImage;
    public ImageView verticalBigImage;
    public ImageView checkImmediatelyView;
    public ImageView appIconView;
    public TextView appNameView;
    /**
     * When null, show, click and finish events go to ADParam.splashTrack with adSlotId instead.
     */
    public ADParam adParam = null;
    public String adSlotId;
    public static NativeSplashAd instance = null;

    public NativeSplashAd() {
        instance = this;
    }

    public static void reportClick(NativeSplashAd splashAd, ADParam adParam) {
        Log.d(HeadlineAdapter.TAG, "HeadlineNativeSplash clickedAD");
        if (adParam != null) {
            adParam.onClicked();
        } else {
            // Without a param, the click is tracked under this instance's adSlotId.
            ADParam.splashTrack("headline", ADParam.EVENTStatus.CLICKED, splashAd.adSlotId);
        }
    }

    /**
     * Creates an instance lazily; the constructor itself stores it in instance.
     */
    public static NativeSplashAd getInstance() {
        if (instance == null) {
            new NativeSplashAd();
        }
        return instance;
    }

    /**
     * 加载开屏布局
     *
     * @param activity        上下文activity
     * @param functionalPoint 广告容器，为空时加入默认的开屏容器
     * @return 布局已存在时返回 false
     */
    public final boolean inflateSplashLayout(Activity activity, AdContainer functionalPoint) {
        // A second call before reset returns false, so the layout is never inflated or attached
        // twice.
        if (null != this.rootContainer) {
            return false;
        }
        this.isLandscape = AnimationFactory.isLandscape(activity);
        this.rootContainer = (RelativeLayout) activity.getLayoutInflater().inflate(ResLayout.tt_native_splash, (ViewGroup) null);
        if (null != functionalPoint) {
            functionalPoint.addAdView(this.rootContainer, "splash");
        } else {
            // The default splash container gets the layout at full width and height.
            SdkContext.getInstance().getContainer("splash")
                    .addView(rootContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        this.bgLayout = this.rootContainer.findViewById(ResId.tt_native_splash_bg);
        // This placeholder view stays visible under the ad until bindAd hides bgLayout.
        View view = NativeViewBuilder.getInstance().createView(SdkContext.getInstance().getActivity(), false);
        Log.i(HeadlineAdapter.TAG, "rootContanier = " + (this.rootContainer == null) + "--+" + "view1 = " + (view == null));
        bgLayout.addView(view);

        this.adPictureView = this.rootContainer.findViewById(ResId.iv_ad_picture);
        this.adLogo = this.rootContainer.findViewById(ResId.iv_ad_logo);
        this.countDownView = this.rootContainer.findViewById(ResId.skip_view);
        this.landscapeBigImage = this.rootContainer.findViewById(ResId.img_landscape_big);
        this.verticalBigImage = this.rootContainer.findViewById(ResId.img_vertical_big);
        this.checkImmediatelyView = this.rootContainer.findViewById(ResId.img_check_immediately);
        this.appIconView = this.rootContainer.findViewById(ResId.img_app_icon);
        this.appNameView = this.rootContainer.findViewById(ResId.tv_app_name);
        // a() ends the splash as completed through finishAd(true); b() only logs.
        this.countDownView.setCountDownTimerListener(new TTCountDownView.ooooOO() {
            public void a() {
                Log.d(HeadlineAdapter.TAG, "HeadlineNativeSplash Countdown time finish");
                NativeSplashAd.this.finishAd(true);
            }

            public void b() {
                Log.d(HeadlineAdapter.TAG, "HeadlineNativeSplash Start time Count");
            }
        });
        // Taps on the countdown view go to a SkipClickListener holding this instance.
        this.countDownView.setOnClickListener(new SkipClickListener(this));
        this.countDownView.o0oooo();
        this.countDownView.bringToFront();
        // The countdown, logo and picture stay invisible until bindAd reveals them.
        this.countDownView.setVisibility(View.INVISIBLE);
        this.adLogo.setVisibility(View.INVISIBLE);
        this.adPictureView.setVisibility(View.INVISIBLE);
        return true;
    }

    /**
     * 绑定广告与布局元素
     *
     * @param activity    上下文activity
     * @param ttNativeAd  开屏广告数据
     * @param splashImage 开屏广告图片
     */
    public final void bindAd(Activity activity, final TTNativeAd ttNativeAd, Bitmap splashImage) {
        // After reset, or before any inflate, binding is silently skipped.
        if (null == this.rootContainer) {
            return;
        }
        // Called again and raised to the front so the countdown sits above the newly set images.
        this.countDownView.o0oooo();
        this.countDownView.bringToFront();
        // Applies on a landscape screen when the image is at least as wide as it is tall; for
        // example, a 1280x720 image on a 1920px-wide screen gets width 1728 and height
        // 720*1728/1280 = 972, centred.
        if (this.isLandscape && splashImage.getHeight() <= splashImage.getWidth()) {
            // The background drawable is looked up by name at run time in the app's own package.
            this.rootContainer.setBackgroundResource(activity.getResources().getIdentifier("evtevel_splash_bg", "drawable", activity.getPackageName()));
            WindowManager windowManager = activity.getWindowManager();
            DisplayMetrics outMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(outMetrics);
            // Multiplying before dividing keeps integer precision: 1920 * 9 / 10 = 1728.
            int width = outMetrics.widthPixels * 9 / 10;
            int height = splashImage.getHeight() * width / splashImage.getWidth();
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            this.verticalBigImage.setLayoutParams(params);
            this.verticalBigImage.setImageBitmap(splashImage);
            this.checkImmediatelyView.setVisibility(View.VISIBLE);
            PackageManager packageManager = null;
            ApplicationInfo applicationInfo = null;
            try {
                packageManager = activity.getPackageManager();
                applicationInfo = packageManager.getApplicationInfo(activity.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                // applicationInfo stays null
            }
            // The host app's own icon is shown next to the letterboxed image.
            Drawable applicationIcon = packageManager.getApplicationIcon(applicationInfo);
            Bitmap bitmap;
            // Icons that are not BitmapDrawable (adaptive, vector, layer) are drawn onto a bitmap
            // of their intrinsic size; bitmap drawables are cast directly.
            if (!(applicationIcon instanceof BitmapDrawable)) {
                bitmap = Bitmap.createBitmap(applicationIcon.getIntrinsicWidth(), applicationIcon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                applicationIcon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                applicationIcon.draw(canvas);
            } else {
                bitmap = ((BitmapDrawable) applicationIcon).getBitmap();
            }
            this.appIconView.setImageBitmap(bitmap);
            PackageManager packageManager1 = null;
            ApplicationInfo applicationInfo1 = null;
            try {
                packageManager1 = activity.getPackageManager();
                applicationInfo1 = packageManager1.getApplicationInfo(activity.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                // applicationInfo1 stays null
            }
            // The host app's label fills the name text beside the icon.
            String applicationLabel = packageManager1.getApplicationLabel(applicationInfo1).toString();
            this.appNameView.setText(applicationLabel);
        } else {
            // Portrait screens and tall images go straight into landscapeBigImage with its layout
            // params unchanged.
            this.landscapeBigImage.setImageBitmap(splashImage);
        }
        // Hides the placeholder and reveals the views that were hidden at inflate.
        this.bgLayout.setVisibility(View.INVISIBLE);
        this.adLogo.setVisibility(View.VISIBLE);
        this.adPictureView.setVisibility(View.VISIBLE);
        this.countDownView.setVisibility(View.VISIBLE);
        // The whole root is both click and creative view, so a tap anywhere on the splash counts
        // as an ad click.
        ttNativeAd.registerViewForInteraction(this.rootContainer, this.rootContainer, new TTNativeAd.AdInteractionListener() {
            public void onAdClicked(View view, TTNativeAd ad) {
                NativeSplashAd.reportClick(NativeSplashAd.this, NativeSplashAd.this.adParam);
            }

            public void onAdCreativeClick(View view, TTNativeAd ad) {
                NativeSplashAd.reportClick(NativeSplashAd.this, NativeSplashAd.this.adParam);
            }

            public void onAdShow(TTNativeAd ad) {
                Log.d(HeadlineAdapter.TAG, "HeadlineNativeSplash showAD");
                // Marked before reporting, so adShown is already true when the show event goes
                // out.
                NativeSplashAd.this.adShown = true;
                if (NativeSplashAd.this.adParam != null) {
                    NativeSplashAd.this.adParam.onADShow();
                } else {
                    ADParam.splashTrack("headline", ADParam.EVENTStatus.SHOW, NativeSplashAd.this.adSlotId);
                }
                Log.i(HeadlineAdapter.TAG, "HeadlineNativeSplash 展示成功");
            }
        });
    }

    /**
     * Detaches the layout and calls cancel on the countdown's OO0Oo. Nulling rootContainer allows
     * a fresh inflate and makes bindAd a no-op until then.
     */
    public void reset() {
        this.adShown = false;
        AnimationFactory.removeFromParent(rootContainer);
        if (this.countDownView != null) {
            this.countDownView.OO0Oo.cancel();
        }
        this.rootContainer = null;
    }

    /**
     * 完成广告展示流程
     *
     * @param isFinished 广告展示是否完成标志
     */
    public final void finishAd(boolean isFinished) {
        // true reports openSuccess and false reports openFail with empty code and message. Either
        // way the param is then marked closed, and the layout is torn down in every case.
        if (this.adParam != null) {
            if (isFinished) {
                this.adParam.openSuccess();
            } else {
                this.adParam.openFail("", "");
            }
            this.adParam.setStatusClosed();
        } else {
            ADParam.splashTrack("headline", ADParam.EVENTStatus.LOADFAIL, this.adSlotId);
        }
        this.reset();
    }
}
