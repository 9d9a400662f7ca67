package com.cleaner.cleanup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aimandroidfnl.dmkctsbanana.R;

/** Binding of layout/cleanup_fragment_video_clean. */
public abstract class CleanupFragmentVideoCleanBinding extends ViewDataBinding {

    protected CleanupFragmentVideoCleanBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static CleanupFragmentVideoCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.cleanup_fragment_video_clean, root, attachToRoot);
    }

    @NonNull
    public static CleanupFragmentVideoCleanBinding bind(@NonNull View view) {
        return new app.cleanup.module.databinding.CleanupFragmentVideoCleanBindingImpl(null, view);
    }
}
