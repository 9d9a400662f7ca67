/*
 * Finds the holder view once, when the binding is built from an existing root; bind passes no
 * binding component.
 */
package app.weather.ui.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import app.weather.ui.R;
import app.weather.ui.home.FragmentHolderLayout;

/** Binding of layout/fragment_tq_content: the weather page's list of card fragments. */
public class TqContentBinding extends ViewDataBinding {

    @NonNull
    public final FragmentHolderLayout holder;

    protected TqContentBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The root is expected to contain R.id.holder; the lookup result is stored unchecked.
        this.holder = root.findViewById(R.id.holder);
    }

    @NonNull
    public static TqContentBinding bind(@NonNull View view) {
        return new TqContentBinding(null, view);
    }
}
