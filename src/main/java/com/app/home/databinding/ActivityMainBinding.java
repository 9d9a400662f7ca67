/*
 * Declares the home layout's binding type with its two views, tabLayout and viewPager, which the
 * constructor sets once. The concrete class is ActivityMainBindingImpl, reached through
 * DataBindingUtil rather than built directly.
 */
package com.app.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/** Binding of the home page's layout (R.layout.ev7): the tab pages' pager over the bottom tab bar. */
public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    protected ActivityMainBinding(Object bindingComponent, View root, int localFieldCount,
            TabLayout tabLayout, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // inflateInternal inflates ev7 and lets DataBindingUtil's mapper make the concrete
        // binding; the null component means the default one is used.
        return ViewDataBinding.inflateInternal(inflater, com.aimandroidfnl.dmkctsbanana.R.layout.ev7, root,
                attachToRoot, null);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from one and is not attached.
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
