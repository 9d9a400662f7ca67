/*
 * Abstract binding of the media clean activity layout, holding the included title bar as its own
 * binding plus a text view. inflate goes through DataBindingUtil for the layout id; bind builds
 * ActivityCleanUpMediaBindingImpl around an inflated view, which sets both fields.
 */
package app.cleanup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;
import app.lifecycle2.databinding.OpenIncludeTitleBarBinding;
import com.aimandroidfnl.dmkctsbanana.R;

/** Binding of layout/cleanup_activity_media_clean: the deep clean page, its title bar and its recycle-bin entry. */
public abstract class CyleLorBinding extends ViewDataBinding {

    @NonNull
    public final OpenIncludeTitleBarBinding appendIntTwo;

    @NonNull
    public final TextView appendAndLogInfoInts;

    /**
     * appendIntTwo is the included layout's binding, not a view; the concrete binding links it
     * back to itself.
     */
    protected CyleLorBinding(Object bindingComponent, View root, int localFieldCount, OpenIncludeTitleBarBinding appendIntTwo, TextView appendAndLogInfoInts) {
        super(bindingComponent, root, localFieldCount);
        this.appendIntTwo = appendIntTwo;
        this.appendAndLogInfoInts = appendAndLogInfoInts;
    }

    @NonNull
    public static CyleLorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The returned binding's root is the inflated view, attached to root only if attachToRoot
        // is true.
        return DataBindingUtil.inflate(inflater, R.layout.cleanup_activity_media_clean, root, attachToRoot);
    }

    @NonNull
    public static CyleLorBinding bind(@NonNull View view) {
        // Constructed with no DataBindingComponent.
        return new app.cleanup.module.databinding.ActivityCleanUpMediaBindingImpl(null, view);
    }
}
