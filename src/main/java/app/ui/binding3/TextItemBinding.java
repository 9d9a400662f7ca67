/*
 * Abstract binding holding three text views and the root layout of a text list item. Concrete
 * subclasses map the views from the inflated layout and pass them in, and the fields never change
 * after construction.
 */
package app.ui.binding3;

import android.view.View;

import androidx.appcompat.widget.fontscale.FontScaleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding extends ViewDataBinding {

    public final FontScaleTextView firstText;
    public final FontScaleTextView secondText;
    public final FontScaleTextView thirdText;
    public final ConstraintLayout rootLayout;

    public TextItemBinding(Object bindings, View root, int i, FontScaleTextView firstText, FontScaleTextView secondText, FontScaleTextView thirdText, ConstraintLayout rootLayout) {
        super(bindings, root, i);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.rootLayout = rootLayout;
    }
}
