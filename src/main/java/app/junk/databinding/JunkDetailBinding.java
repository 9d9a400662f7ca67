/*
 * An abstract base whose constructor stores the clean button and the list once, in public final
 * fields; subclasses supply the views.
 */
package app.junk.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of layout cleanup_fragment_junk_detail (made by {@link JunkDetailBinding2}): the junk list and the clean button. */
public abstract class JunkDetailBinding extends ViewDataBinding {

    public final Button cleanButton;

    public final RecyclerView recyclerView;

    protected JunkDetailBinding(Object bindingComponent, View view, int localFieldCount,
            Button cleanButton, RecyclerView recyclerView) {
        // The parent constructor runs first; then the two fields are set and never change.
        super(bindingComponent, view, localFieldCount);
        this.cleanButton = cleanButton;
        this.recyclerView = recyclerView;
    }
}
