/*
 * Relays playback events for one native video ad and logs each one with the param id. Clicks go to
 * the ADParam, and a start event calls the NativeAdData's media listener.
 */
package sdk.adapter.gdt;

import android.util.Log;

import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.comm.util.AdError;
import com.vimedia.ad.common.ADParam;
import com.vimedia.ad.nat.NativeData;
import com.vimedia.ad.nat.NativePlaqueView;
import com.vimedia.ad.nat.NativeAdData;

import java.util.Objects;

public class GdtVideoListener implements NativeADMediaListener {

  public final ADParam adParam;
  public final NativeAdData renderHolder;

  public GdtVideoListener(ADParam adParam, NativeAdData renderHolder) {
    this.adParam = adParam;
    this.renderHolder = renderHolder;
  }

  @Override
  public void onVideoCompleted() {
    Log.d("ad-gdt", "GDTNativeRendererAgent onVideoCompleted,id="+adParam.getId());
    NativeData.oOOo0O0 mediaListener = renderHolder.mMediaListener;
    if (mediaListener != null) {
      // The listener is read from renderHolder on every event, so one set later is still seen.
      // Here it is only cast, which throws ClassCastException for another type, and it is not
      // called.
      Objects.requireNonNull((NativePlaqueView.ooooOO0) mediaListener);
    }
  }

  @Override
  public void onVideoPause() {
    Log.d("ad-gdt", "GDTNativeRendererAgent onVideoPause,id="+adParam.getId());
    NativeData.oOOo0O0 mediaListener = renderHolder.mMediaListener;
    if (mediaListener != null) {
      Objects.requireNonNull((NativePlaqueView.ooooOO0) mediaListener);
    }
  }

  @Override
  public void onVideoReady() {
    Log.d("ad-gdt", "GDTNativeRendererAgent onVideoReady,id="+adParam.getId());
    NativeData.oOOo0O0 mediaListener = renderHolder.mMediaListener;
    if (mediaListener != null) {
      Objects.requireNonNull((NativePlaqueView.ooooOO0) mediaListener);
    }
  }

  @Override
  public void onVideoResume() {
    Log.d("ad-gdt", "GDTNativeRendererAgent onVideoResume,id="+adParam.getId());
  }

  @Override
  public void onVideoStart() {
    Log.d("ad-gdt", "GDTNativeRendererAgent onVideoStart,id="+adParam.getId());
    NativeData.oOOo0O0 mediaListener = renderHolder.mMediaListener;
    // Start is the only event that calls into the media listener.
    if (mediaListener != null) {
      ((NativePlaqueView.ooooOO0) mediaListener).o0oooo();
    }
  }

  @Override
  public void onVideoStop() {
    Log.d("ad-gdt", "GDTNativeRendererAgent onVideoStop,id="+adParam.getId());
  }

  @Override
  public void onVideoClicked() {
    Log.d("ad-gdt", "GDTNativeRendererAgent onVideoClicked,id="+adParam.getId());
    adParam.onClicked();
  }

  @Override
  public void onVideoError(AdError error) {
    // Video errors are only logged and leave the ad's status unchanged.
    String errInfo = "GDTNativeRendererAgent onVideoError,id="+adParam.getId()+",errorCode="+ error.getErrorCode()+",errorMsg=" + error.getErrorMsg();
    Log.d("ad-gdt", errInfo);
  }

  @Override
  public void onVideoInit() {
    Log.d("ad-gdt", "GDTNativeRendererAgent  ,id="+adParam.getId());
  }

  @Override
  public void onVideoLoading() {
    Log.d("ad-gdt", "GDTNativeRendererAgent onVideoLoading,id="+adParam.getId());
  }

  @Override
  public void onVideoLoaded(int length) {
    Log.d("ad-gdt", "GDTNativeRendererAgent onVideoLoaded,videoDuration="+length);
  }
}
