/*
 * Abstract binding holding the title text, image, description text and root layout of an
 * image-and-text item. It passes the binding component, root view and local field count to
 * ViewDataBinding, and subclasses supply the mapped views.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.fontscale.FontScaleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    public final FontScaleTextView titleText;
    public final ImageView imageView;
    public final FontScaleTextView descText;
    public final ConstraintLayout rootLayout;

    public ImageTextBinding(Object bindings, View root, int i, FontScaleTextView titleText, ImageView imageView, FontScaleTextView descText, ConstraintLayout rootLayout) {
        super(bindings, root, i);
        this.titleText = titleText;
        this.imageView = imageView;
        this.descText = descText;
        this.rootLayout = rootLayout;
    }
}
