/*
 * Part of the stand-in for ByteDance's Pangle (CSJ) ad SDK (not served): the ad that a feed load
 * answers with, since nothing is fetched: a large-image feed ad (image mode 3) with empty texts and
 * an empty image URL, and a plain View as its ad view. Registered views report the show once they
 * are on the screen, and their clicks.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class BlankFeedAd implements TTFeedAd {

    /** Pangle's image mode of a large image. */
    static final int IMAGE_MODE_LARGE_IMG = 3;

    private final Context context;
    private final TTImage image = new TTImage("");
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    BlankFeedAd(Context context) {
        this.context = context;
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public String getButtonText() {
        return "";
    }

    @Override
    public TTImage getIcon() {
        return image;
    }

    @Override
    public List<TTImage> getImageList() {
        return Collections.singletonList(image);
    }

    @Override
    public Bitmap getAdLogo() {
        return null;
    }

    @Override
    public TTAdDislike getDislikeDialog(Activity activity) {
        return new TTAdDislike() {
            @Override
            public void showDislikeDialog() {
                if (dislikeCallback != null) {
                    dislikeCallback.onShow();
                }
            }

            @Override
            public void setDislikeInteractionCallback(DislikeInteractionCallback callback) {
                dislikeCallback = callback;
            }
        };
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, View clickView, AdInteractionListener listener) {
        registerViewForInteraction(container, Collections.singletonList(clickView), Collections.<View>emptyList(), listener);
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
            final AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(v, this));
        }
        for (View view : creativeViews) {
            if (!clickViews.contains(view)) {
                view.setOnClickListener(v -> listener.onAdCreativeClick(v, this));
            }
        }
        if (container.isAttachedToWindow()) {
            listener.onAdShow(this);
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    listener.onAdShow(BlankFeedAd.this);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    /**
     * Frees nothing here; Pangle releases the ad.
     */
    @Override
    public void destroy() {
    }

    @Override
    public int getImageMode() {
        return IMAGE_MODE_LARGE_IMG;
    }

    @Override
    public View getAdView() {
        return new View(context);
    }

    @Override
    public void setVideoAdListener(VideoAdListener listener) {
    }

    @Override
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }
}
