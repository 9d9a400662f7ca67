/*
 * Holds the video clean layout's tab strip, pager and four buttons for the page that shows it.
 * inflate asks DataBindingUtil for the binding that the data-binding mappers give for the layout,
 * while bind builds CleanupFragmentVideoCleanBindingImpl from another package directly; both
 * return this abstract type.
 */
package com.cleaner.cleanup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.aimandroidfnl.dmkctsbanana.R;

/** Binding of layout/cleanup_fragment_video_clean: the video tabs and their delete and clean-all buttons (action/secondary: the same two). */
public abstract class CleanupFragmentVideoCleanBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final TextView deleteSelectedButton;

    @NonNull
    public final TextView cleanAllButton;

    @NonNull
    public final TextView actionButton;

    @NonNull
    public final TextView secondaryButton;

    /**
     * Only a subclass can build this; it passes the views it found and its count of observable
     * fields straight through.
     */
    protected CleanupFragmentVideoCleanBinding(Object bindingComponent, View root, int localFieldCount, TabLayout tabLayout, ViewPager viewPager, TextView deleteSelectedButton, TextView cleanAllButton, TextView actionButton, TextView secondaryButton) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.deleteSelectedButton = deleteSelectedButton;
        this.cleanAllButton = cleanAllButton;
        this.actionButton = actionButton;
        this.secondaryButton = secondaryButton;
    }

    @NonNull
    public static CleanupFragmentVideoCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout id alone selects which binding the registered mappers return.
        return DataBindingUtil.inflate(inflater, R.layout.cleanup_fragment_video_clean, root, attachToRoot);
    }

    @NonNull
    public static CleanupFragmentVideoCleanBinding bind(@NonNull View view) {
        // No binding component is passed when binding an existing view.
        return new app.cleanup.module.databinding.CleanupFragmentVideoCleanBindingImpl(null, view);
    }
}
