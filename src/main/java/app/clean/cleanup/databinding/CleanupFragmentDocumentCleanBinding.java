/*
 * Abstract binding of the document clean layout, whose views are non-null fields set once by the
 * constructor. The static inflate asks DataBindingUtil for the binding it maps to the layout id,
 * while bind builds CleanupFragmentDocumentCleanBindingImpl over a view that is already inflated;
 * either way callers hold this abstract type.
 */
package app.clean.cleanup.databinding;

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

/** Binding of layout/cleanup_fragment_document_clean: the document tabs and their share and delete buttons (primary/secondary: the same two). */
public abstract class CleanupFragmentDocumentCleanBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final TextView shareButton;

    @NonNull
    public final TextView deleteButton;

    @NonNull
    public final TextView primaryButton;

    @NonNull
    public final TextView secondaryButton;

    /**
     * Called by the concrete binding with the views it found; localFieldCount tells
     * ViewDataBinding how many observable fields to track.
     */
    protected CleanupFragmentDocumentCleanBinding(Object bindingComponent, View root, int localFieldCount, TabLayout tabLayout, ViewPager viewPager, TextView shareButton, TextView deleteButton, TextView primaryButton, TextView secondaryButton) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.shareButton = shareButton;
        this.deleteButton = deleteButton;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @NonNull
    public static CleanupFragmentDocumentCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root; a null root leaves it unattached and
        // without parent layout params.
        return DataBindingUtil.inflate(inflater, R.layout.cleanup_fragment_document_clean, root, attachToRoot);
    }

    @NonNull
    public static CleanupFragmentDocumentCleanBinding bind(@NonNull View view) {
        // The null first argument means no DataBindingComponent is used.
        return new app.cleanup.module.databinding.CleanupFragmentDocumentCleanBindingImpl(null, view);
    }
}
