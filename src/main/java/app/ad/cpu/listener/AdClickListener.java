/*
 * Opens the content detail screen when a news item is clicked, then calls onSelect on the
 * repository's lifecycle callbacks, if any are set. The detail screen reports back through a
 * ToggleResultListener bound to the same item.
 */
package app.ad.cpu.listener;

import android.view.View;

import app.ui.transition.LifecycleCallbacks;
import content.page.detail.ContentDetailActivity;

public final class AdClickListener implements View.OnClickListener {

    public final News360Repository.NewsItemBinder item;

    public AdClickListener(News360Repository.NewsItemBinder item) {
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        News360Repository.NewsItemBinder contentItem = item;
        // A null label or title is passed as an empty string, so the detail screen always receives
        // non-null text.
        ContentDetailActivity.Companion.startActivity(contentItem.getCachedContext(), contentItem.getNewsItem().getLabel() != null ? contentItem.getNewsItem().getLabel() : "", contentItem.getNewsItem().getTitle() != null ? contentItem.getNewsItem().getTitle() : "", new ToggleResultListener(contentItem));
        LifecycleCallbacks callbacks = (LifecycleCallbacks) contentItem.getRepository().getValue();
        if (callbacks != null) {
            callbacks.onSelect(contentItem.getCachedContext(), contentItem.getNewsItem());
        }
    }
}
