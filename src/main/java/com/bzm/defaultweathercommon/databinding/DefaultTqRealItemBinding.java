/*
 * Binds the current-weather card layout by hand: inflate builds the view from the layout and hands
 * it to bind, bind wraps any view of it, and the constructor finds the loader image by id.
 */
package com.bzm.defaultweathercommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.weather.ui.R;
import com.bzm.defaultweathercommon.ui.LoaderImageView;

/** Binding of layout/fragment_tq_real_item: the current-weather card's picture. */
public class DefaultTqRealItemBinding extends ViewDataBinding {

    @NonNull
    public final LoaderImageView loader;

    /**
     * No observable fields are bound, hence a local field count of 0; loader is looked up once,
     * here.
     */
    protected DefaultTqRealItemBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.loader = root.findViewById(R.id.loader);
    }

    @NonNull
    public static DefaultTqRealItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.fragment_tq_real_item, root, attachToRoot));
    }

    @NonNull
    public static DefaultTqRealItemBinding bind(@NonNull View view) {
        // Passes no binding component, and inflate goes through here, so this binding's component
        // is always null.
        return new DefaultTqRealItemBinding(null, view);
    }
}
