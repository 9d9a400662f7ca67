/*
 * Holds the views of a three-picture news row, found once when the binding is built. The public
 * constructor has the data-binding library walk the inflated tree into a seven-slot array, using
 * viewIdMap to place each view by its id. The private constructor then casts each slot into a
 * field, registers the binding on the root and marks it dirty.
 */
package app.news.feature.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.news.feature.feed.R;

/** Binding of news_item_news_image3: an article with three pictures in a row. */
public class NewsItemNewsImage3Binding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is reserved for
     * the root layout, so the mapped slots run 1 to 6.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.news_image3_title, 1);
        viewIdMap.put(R.id.news_image3_summary, 2);
        viewIdMap.put(R.id.news_image3_container, 3);
        viewIdMap.put(R.id.news_image3_first, 4);
        viewIdMap.put(R.id.news_image3_second, 5);
        viewIdMap.put(R.id.news_image3_third, 6);
    }

    public final TextView title;
    public final TextView summary;
    public final LinearLayout container;
    public final ImageView icon;
    public final ImageView image;
    public final ImageView badge;
    public final LinearLayout rootLayout;

    public NewsItemNewsImage3Binding(DataBindingComponent bindingComponent, View root) {
        // 7 is the array size, the root plus six mapped views; a view missing from the layout
        // leaves its slot null, and so does its field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private NewsItemNewsImage3Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast throws ClassCastException if the layout holds another view type at that id.
        // The names don't follow the ids: icon holds news_image3_first, image the second and badge
        // the third.
        this.rootLayout = (LinearLayout) bindings[0];
        this.title = (TextView) bindings[1];
        this.summary = (TextView) bindings[2];
        this.container = (LinearLayout) bindings[3];
        this.icon = (ImageView) bindings[4];
        this.image = (ImageView) bindings[5];
        this.badge = (ImageView) bindings[6];
        rootLayout.setTag(null);
        // Storing the binding under the library's dataBinding tag lets it be found from the root
        // view again.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
}
