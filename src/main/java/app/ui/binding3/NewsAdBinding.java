/*
 * Maps the feed ad layout into seven view fields: the root LinearLayout from slot 0 and six
 * children from slots 1 to 6 by view id. It then clears the root's plain tag, tags the root with
 * this binding and asks for a first rebind.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.news.R;

/** Binding of news_item_news_ad: an ad of the content feed (title, picture, brand, logo, action). */
public class NewsAdBinding extends ViewDataBinding {

    /**
     * Keys are view ids and values are slots. The 7 passed to mapBindings counts these six plus
     * the root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.news_ad_title, 1);
        viewIdMap.put(R.id.news_ad_label, 2);
        viewIdMap.put(R.id.news_ad_image, 3);
        viewIdMap.put(R.id.news_ad_summary, 4);
        viewIdMap.put(R.id.news_ad_owner, 5);
        viewIdMap.put(R.id.news_ad_action, 6);
    }

    public final TextView titleView;
    public final TextView labelView;
    public final ImageView image;
    public final TextView summaryView;
    public final ImageView ownerImage;
    public final TextView actionButton;
    public final LinearLayout rootLayout;

    public NewsAdBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private NewsAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0 is filled by the root, not through viewIdMap.
        this.rootLayout = (LinearLayout) bindings[0];
        this.titleView = (TextView) bindings[1];
        this.labelView = (TextView) bindings[2];
        this.image = (ImageView) bindings[3];
        this.summaryView = (TextView) bindings[4];
        this.ownerImage = (ImageView) bindings[5];
        this.actionButton = (TextView) bindings[6];
        rootLayout.setTag(null);
        // The keyed tag links the view to this binding, so the binding can be looked up from the
        // root later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
}
