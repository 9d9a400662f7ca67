package app.ad.cpu.listener;

import api.model.Consumer;
import app.common.strings.StringDecoder;
import app.log.Analytics;
import app.ui.UiLogger;
import app.ui.transition.LifecycleCallbacks;
import support.strings.EncodedStringLookup;

public final class ToggleResultListener implements Consumer {

    public final CpuAdViews.ContentItem item;

    public ToggleResultListener(CpuAdViews.ContentItem item) {
        this.item = item;
    }

    @Override
    public final void accept(Object it) {
        Boolean succ = (Boolean)it;
        CpuAdViews.ContentItem contentItem = item;
        Analytics.info$default(UiLogger.INSTANCE, EncodedStringLookup.decode(new byte[]{}, 254), StringDecoder.decode(new byte[]{}, 88) + succ, null, 4, null);
        LifecycleCallbacks callbacks = (LifecycleCallbacks) contentItem.liveData.getValue();
        if (callbacks != null) {
            callbacks.onCancel(contentItem.context, contentItem.shareItem);
        }
    }
}
