package app.ad.cpu.listener;

import android.view.View;

import app.ui.transition.LifecycleCallbacks;
import content.page.detail.ContentDetailActivity;

public final class AdClickListener implements View.OnClickListener {

    public final CpuAdViews.ContentItem item;

    public AdClickListener(CpuAdViews.ContentItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        CpuAdViews.ContentItem contentItem = item;
        ContentDetailActivity.Companion.startActivity(contentItem.context, contentItem.shareItem.label != null ? contentItem.shareItem.label : "", contentItem.shareItem.title != null ? contentItem.shareItem.title : "", new ToggleResultListener(contentItem));
        LifecycleCallbacks callbacks = (LifecycleCallbacks) contentItem.liveData.getValue();
        if (callbacks != null) {
            callbacks.onSelect(contentItem.context, contentItem.shareItem);
        }
    }
}
