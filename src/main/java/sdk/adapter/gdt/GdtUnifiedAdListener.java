/*
 * Turns the first ad of a native unified load into a NativeAdData: it copies the text fields,
 * builds a recoloured logo, picks icon and image URLs and classifies the ad by pattern type.
 * Supported types get an image list and render type and are stored in the agent's nativeDataMap
 * under the param id; video ads also get a media container and start preloading. A
 * view-registration hook and a close hook are then attached and success is reported on the
 * ADParam, while each failure path marks the param failed and returns.
 */
package sdk.adapter.gdt;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.VideoPreloadListener;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.vimedia.ad.common.ADParam;
import com.vimedia.ad.nat.NativeData;
import com.vimedia.core.kinetic.common.param.Utils;
import ad.common.core.manager.SdkContext;
import com.vimedia.ad.nat.NativeAdData;
import app.base.core.di.component.holder.AppComponentHolder;
import sdk.core.common.util.image.BitmapUtil;
import sdk.core.common.util.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GdtUnifiedAdListener implements NativeADUnifiedListener {

  public final ADParam adParam;
  /**
   * Shared agent whose imageRatio and nativeDataMap this listener reads and writes.
   */
  public final GdtNativeRendererAgent manager;

  public GdtUnifiedAdListener(GdtNativeRendererAgent agent, ADParam adParam) {
    this.manager = agent;
    this.adParam = adParam;
  }

  @Override
  public void onADLoaded(List<NativeUnifiedADData> adList) {
    Log.d("ad-gdt", "GDTNativeRendererAgent NativeUnified onADLoaded");
    // Only the first ad is used; an empty list or a null first entry falls through to the final
    // failure branch.
    if (adList.size() > 0 && adList.get(0) != null) {
      final NativeUnifiedADData data = adList.get(0);
      final NativeAdData nativeAdData = new NativeAdData(SdkContext.getInstance().context, adParam);
      nativeAdData.data = data;
      String title =data.getTitle();
      String desc = data.getDesc();

      nativeAdData.mTitle = title;
      nativeAdData.mDesc = desc;
      nativeAdData.mButtonText = data.isAppAd() ? "\u70b9\u51fb\u4e0b\u8f7d" : "\u70b9\u51fb\u6d4f\u89c8";

        /////LOGO
      Bitmap logo = BitmapUtil.decodeResource(
          AppComponentHolder.getInstance().getContext().getResources()
              , AppComponentHolder.getInstance().getContext().getResources()
                  .getIdentifier("gdt_white", "drawable", Utils.get_package_name()));
      // Reads all width*height pixels, row by row with a stride equal to the width, into one flat
      // array.
      int count = logo.getWidth() * logo.getHeight();
      int[] oldPixels = new int[count];
      logo.getPixels(oldPixels, 0, logo.getWidth(), 0, 0, logo.getWidth(), logo.getHeight());

      for (int i = 0; i < count; i++) {
        // & binds tighter than |, so each pixel keeps its RGB bits and its alpha byte becomes
        // 0x02, e.g. 0xFF336699 becomes 0x02336699.
        oldPixels[i] = oldPixels[i] & 0xffffff | 0x2000000;
      }
      // The rewritten pixels go into a new ARGB_8888 bitmap, and the decoded drawable itself is
      // left unchanged.
      nativeAdData.mLogoBitmap = Bitmap.createBitmap(oldPixels, logo.getWidth(), logo.getHeight(), Bitmap.Config.ARGB_8888);

        /////iconimg
      String iconUrl = null;
      // The icon falls back from the icon URL to the main image URL, then to the first image-list
      // entry; if all are null, mIconUrl is not set.
      if (data.getIconUrl() != null) {
        iconUrl = data.getIconUrl();
      } else {
        iconUrl = data.getImgUrl();
      }
      if (iconUrl == null && data.getImgList() != null && data.getImgList().size() > 0) {
        iconUrl = data.getImgList().get(0);
      }
      if (iconUrl != null) {
        nativeAdData.mIconUrl = iconUrl;
      }
      int materielType = data.getAdPatternType();
      //image
      String imageUrl = data.getImgUrl();
      // The main image falls back only to the first list entry, and both the single-image and
      // video branches below require it.
      if (imageUrl == null && data.getImgList() != null && data.getImgList().size() > 0) {
        imageUrl = data.getImgList().get(0);
      }
      // The ratio is measured only while the agent still holds 1.0f. The load is asynchronous and
      // not awaited, so the value changes after this callback returns; a 1280-wide, 720-high
      // bitmap gives 720/1280 = 0.5625.
      if (imageUrl != null && manager.imageRatio == 1.0f) {
        new ImageLoader().load(SdkContext.getInstance().context,imageUrl , new ImageLoader.Callback() {
          @Override
          public void onSuccess(String url, Bitmap bmp) {
            // A null bitmap or a zero width would break the division, so either case leaves the
            // ratio unchanged.
            if (bmp != null && bmp.getWidth() != 0) {
              manager.imageRatio = (float) bmp.getHeight() / bmp.getWidth();
            }
          }

          @Override
          public void onFail(String url, String reason) {
          }
        });
      }
      // Pattern types 1 to 4 continue; any other value marks the load failed and returns before
      // anything is stored or hooked.
      if (materielType == 1) {
        Log.i("ad-gdt","GDTNativeRendererAgent Type is NATIVE_2IMAGE_2TEXT");
        Log.i("ad-gdt","GDTNativeRendererAgent Type is NATIVE_1IMAGE_2TEXT");
      } else if (materielType == 2) {
        Log.i("ad-gdt","GDTNativeRendererAgent Type is NATIVE_VIDEO");
      } else if (materielType == 3) {
        Log.i("ad-gdt","GDTNativeRendererAgent Type is NATIVE_3IMAGE");
      } else if (materielType == 4) {
        Log.i("ad-gdt","GDTNativeRendererAgent Type is NATIVE_1IMAGE_2TEXT");
      } else {
          Log.i("ad-gdt","GDTNativeRendererAgent Unknown type,load failed");
          adParam.setStatusLoadFail("", "Unknown type,load failed");
          return;
      }
      if (materielType == 1||materielType == 4) {
        if (imageUrl == null) {
          adParam.setStatusLoadFail("", "img url is null");
          return;
        }
        List<String> datas = new ArrayList<>();
        datas.add(imageUrl);
        nativeAdData.mImageList.addAll(datas);
        nativeAdData.renderType = "SignleImg";
        // The same object is stored here and receives the hooks further down, so the map entry
        // gets them too.
        manager.nativeDataMap.put(adParam.getId(), nativeAdData);

      }
      else if (materielType == 2) {
        if (imageUrl == null) {
          adParam.setStatusLoadFail("", "img url is null");
          return;
        }
        List<String> datas = new ArrayList<>();
        datas.add(imageUrl);
        nativeAdData.mImageList.addAll(datas);
        nativeAdData.renderType = "video";
        manager.nativeDataMap.put(adParam.getId(), nativeAdData);

        // The video is paused and given a NativeAdContainer that holds a full-size MediaView.
        // Preload results are only logged and never change load success.
        data.pauseVideo();
        FrameLayout mediaView = new NativeAdContainer(SdkContext.getInstance().context);
        MediaView video = new MediaView(SdkContext.getInstance().context);
        mediaView.addView(video, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        nativeAdData.mediaView = mediaView;
        data.preloadVideo(new VideoPreloadListener() {

              @Override
              public void onVideoCacheFailed(int errorCode, String msg) {
                Log.d("ad-gdt", "GDTNativeRendererAgent Video cache failed,id:" + adParam.getId()
                    +",errorCode="+errorCode+ ",errorMsg=" + msg);
              }

              @Override
              public void onVideoCached() {
                Log.i("ad-gdt", "GDTNativeRendererAgent Video cached,id:" + adParam.getId());
             }
            });

      }
      else if (materielType == 3) {
        // The three-image type takes the SDK's whole image list, and a null or empty list fails
        // the load.
        if (data.getImgList() == null || data.getImgList().size() <= 0) {
          adParam.setStatusLoadFail("", "img list is null");
          return;
        }
        List<String> datas = data.getImgList();
        nativeAdData.mImageList.addAll(datas);
        nativeAdData.renderType = "GroupImgs";
        manager.nativeDataMap.put(adParam.getId(), nativeAdData);

      }

      // The hook registers views at once if the container already has a parent. Otherwise it
      // checks once more after 200 ms, and if there is still no parent it prints a stack trace and
      // registers nothing.
      nativeAdData.mRegisterListener = new NativeData.o0OO0ooO() {
        @Override
        public void o0oooo(ViewGroup container, List<View> clickViews, FrameLayout.LayoutParams params) {
          if ((ViewGroup) container.getParent() == null) {
            container.postDelayed(new Runnable() {
              @Override
              public void run() {
                if ((ViewGroup) container.getParent() != null) {
                  GdtNativeRendererAgent.registerViews(manager, container, clickViews, data, adParam,nativeAdData);
                } else {
                  try {
                    throw new Exception("ad-gdt:ViewGroup \u5fc5\u987b\u6dfb\u52a0\u5230\u5c55\u793a\u7a97\u53e3\u4e2d");
                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                }
              }
            }, 200);

          } else {
            GdtNativeRendererAgent.registerViews(manager, container, clickViews, data, adParam,nativeAdData);
          }
        }
      };

      // The close hook releases the SDK ad data by destroying it.
      adParam.setmNativeDataColseListener(new ADParam.ooooOO() {
        @Override
        public void o0oooo() {
          if(data !=null){
            data.destroy();
            Log.i("ad-gdt", "nativeUnifiedADData "+" destroy");
          }

        }
      });
      // Success is reported only after both hooks are set, so the receiver gets fully set-up data.
      adParam.setNativeDataLoadSuccess(nativeAdData);
      } else {
        Log.i("ad-gdt","GDTNativeRendererAgent Data is null,load failed");
        adParam.setStatusLoadFail("", "Data is null,load failed");
      }
    }

  @Override
  public void onNoAD(AdError error) {
    Log.e("ad-gdt",
        "GDTNativeRendererAgent Renderer no ad,errorCode=" + error.getErrorCode()+ ",errorMsg=" + error.getErrorMsg());
    // This path passes the SDK error code as text, while the other failure paths here pass an
    // empty code.
    adParam.setStatusLoadFail(String.valueOf(error.getErrorCode()), error.getErrorMsg());
  }
}
