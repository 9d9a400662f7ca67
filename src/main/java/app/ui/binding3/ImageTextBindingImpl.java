/*
 * Maps a video item layout into the four views ImageTextBinding takes and clears the root's plain
 * tag. It then tags the root with this binding, so the binding can be found from the view, and
 * asks for a first rebind.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.fontscale.FontScaleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.news.R;

/** Binding of news_item_news_video: a video article's title, cover and source. */
public class ImageTextBindingImpl extends ImageTextBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.video_title_tv, 1);
        viewIdMap.put(R.id.video_cover_iv, 2);
        viewIdMap.put(R.id.video_desc_tv, 3);
    }

    public ImageTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private ImageTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in as title 1, cover 2, description 3 and root 0, following the parameter
        // order. 0 local fields means no observed variables.
        super(bindingComponent, root, 0, (FontScaleTextView) bindings[1], (ImageView) bindings[2],
                (FontScaleTextView) bindings[3], (ConstraintLayout) bindings[0]);
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
}
