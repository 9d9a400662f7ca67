/*
 * Maps an article row layout into its title, summary, picture and root fields from fixed slots of
 * the bindings array. It then tags the root with this binding and asks for a first rebind.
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

/** Binding of news_item_news_image: an article with one picture. */
public class NewsImageBinding extends ViewDataBinding {

    /**
     * Slots follow the ids: title 1, summary 2 and picture 3. The root takes slot 0, so
     * mapBindings is given size 4.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.news_image_title, 1);
        viewIdMap.put(R.id.news_image_summary, 2);
        viewIdMap.put(R.id.news_image_iv, 3);
    }

    public final TextView titleView;
    public final TextView summaryView;
    public final ImageView image;
    public final LinearLayout rootLayout;

    public NewsImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private NewsImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.titleView = (TextView) bindings[1];
        this.summaryView = (TextView) bindings[2];
        this.image = (ImageView) bindings[3];
        // Only the root's plain tag is cleared; the binding link is the keyed tag set on the next
        // line.
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
}
