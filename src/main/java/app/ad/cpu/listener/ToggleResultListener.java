/*
 * Receives the Boolean result from the content detail screen that AdClickListener opens and logs
 * it. It then calls onCancel on the repository's lifecycle callbacks, if any are set, with the
 * item's cached context and news item.
 */
package app.ad.cpu.listener;

import androidx.core.util.Consumer;
import lib.strings.StringDecoder;
import app.log.Analytics;
import app.ui.UiLogger;
import app.ui.transition.LifecycleCallbacks;
import strings.lookup.EncodedStringLookup;

public final class ToggleResultListener implements Consumer {

    public final News360Repository.NewsItemBinder item;

    public ToggleResultListener(News360Repository.NewsItemBinder item) {
        this.item = item;
    }

    @Override
    public final void accept(Object it) {
        Boolean succ = (Boolean)it;
        News360Repository.NewsItemBinder contentItem = item;
        // The result is appended to the message text, so a null result is logged as the word null.
        UiLogger.INSTANCE.info(EncodedStringLookup.decode(new byte[]{}, 254), StringDecoder.decode(new byte[]{}, 88) + succ, null);
        LifecycleCallbacks callbacks = (LifecycleCallbacks) contentItem.getRepository().getValue();
        if (callbacks != null) {
            callbacks.onCancel(contentItem.getCachedContext(), contentItem.getNewsItem());
        }
    }
}
