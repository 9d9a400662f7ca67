/*
 * Abstract data-binding holder for an item that shows a name and a type text inside a
 * ConstraintLayout container, all stored as final fields by the constructor.
 */
package app.junk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {

    public final TextView nameText;

    public final TextView typeText;

    public final ConstraintLayout container;

    public TextPairBinding(Object bindingComponent, View view, int localFieldCount
        , TextView nameText
        , ImageView icon
        , TextView typeText
        , ConstraintLayout container
        ) {
        // localFieldCount is passed through unchanged to size ViewDataBinding's observed-field
        // table.
        super(bindingComponent, view, localFieldCount);
        this.nameText = nameText;
        this.typeText = typeText;
        this.container = container;
    }

}
