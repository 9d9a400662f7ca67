/*
 * Abstract data binding for the tab home layout. The generated subclass finds the tab bar and the
 * pager and passes them to the constructor. inflate goes through ViewDataBinding.inflateInternal
 * with no binding component, and both fields are final once constructed.
 */
package app.ui.module.kits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/** Binding of the tab kit's home layout (R.layout.kits__layout_tab_home): a pager of tab pages over a tab bar. */
public abstract class LayoutTabHomeBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    protected LayoutTabHomeBinding(Object bindingComponent, View root, int localFieldCount,
            TabLayout tabLayout, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static LayoutTabHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // inflateInternal inflates the layout and returns the binding that the data-binding mapper
        // creates for it. The final null is the binding component.
        return ViewDataBinding.inflateInternal(inflater,
                com.aimandroidfnl.dmkctsbanana.R.layout.kits__layout_tab_home, root, attachToRoot, null);
    }
}
