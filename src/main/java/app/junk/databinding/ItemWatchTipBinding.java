/*
 * Abstract data-binding holder for a tip item layout that keeps its container, image and tip text
 * views as final fields, each set once by the constructor.
 */
package app.junk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemWatchTipBinding extends ViewDataBinding {

    public final ConstraintLayout container;

    public final ImageView imageView;

    public final TextView tipText;

    public ItemWatchTipBinding(Object bindingComponent, View view, int localFieldCount
        , ConstraintLayout container
        , ImageView imageView
        , TextView tipText
        , TextView watchText
        ) {
        // localFieldCount passes straight to ViewDataBinding, which uses it to size its table of
        // observed fields.
        super(bindingComponent, view, localFieldCount);
        this.container = container;
        this.imageView = imageView;
        this.tipText = tipText;
    }

}
