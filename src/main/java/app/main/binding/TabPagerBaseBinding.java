/*
 * Abstract base for the tab and pager binding. It forwards the binding component, root and field
 * count to ViewDataBinding, and keeps the TabLayout and ViewPager as public fields out of the
 * three views it receives.
 */
package app.main.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBaseBinding extends ViewDataBinding {

    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public TabPagerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  TabLayout tabLayout,
                                  View lineView,
                                  ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout ;
        this.viewPager = viewPager;
    }
}
