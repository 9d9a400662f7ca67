/*
 * Abstract base that stores the error panel binding, loading bar, pager, root and tabs that a
 * subclass maps from the layout. Four of them are also reachable through getters, and the error
 * panel sits under two fields.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding of layout news_fragment_news_multi (the multi-tab news page): its error panel, loading bar,
 * pager and tabs, under the names its observer uses (and, by getters, those its page uses).
 */
public abstract class BaseTabPagerBinding extends ViewDataBinding {

    public final LinearBindingBase includedBinding;
    public final LinearBindingBase emptyLayout;
    public final ProgressBar appendIntTwo;
    public final ViewPager appendIntThreeStrings;
    public final ConstraintLayout rootLayout;
    /**
     * Within this class, the bare name LinearBindingBase in an expression means this TabLayout
     * field. As a declared type, as for includedBinding, it still means the error panel binding
     * class.
     */
    public final TabLayout LinearBindingBase;

    protected BaseTabPagerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            LinearBindingBase errorLayout, ProgressBar loadingView, ViewPager viewPager,
            ConstraintLayout rootLayout, TabLayout tabLayout) {
        super(bindingComponent, root, localFieldCount);
        this.includedBinding = errorLayout;
        // Both fields get the same errorLayout object, so either name reaches the one binding.
        this.emptyLayout = errorLayout;
        this.appendIntTwo = loadingView;
        this.appendIntThreeStrings = viewPager;
        this.rootLayout = rootLayout;
        this.LinearBindingBase = tabLayout;
    }

    public LinearBindingBase getErrorLayout() {
        return emptyLayout;
    }

    public ProgressBar getLoadingView() {
        return appendIntTwo;
    }

    public ViewPager getViewPager() {
        return appendIntThreeStrings;
    }

    public TabLayout getTabLayout() {
        return LinearBindingBase;
    }
}
