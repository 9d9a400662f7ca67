/*
 * Wraps the share card layout: inflate builds the view tree and the constructor looks up the card,
 * the QR image and three share buttons once. The two variables are only stored by their setters;
 * nothing here copies them into a view or requests a rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.R;
import app.text.TextBinder;

/** Binding of layout/fragment_share_weather: the weather share card, its QR code and share buttons. */
public class FragmentShareWeatherBinding extends ViewDataBinding {

    @NonNull
    public final View clShareLayout;
    @NonNull
    public final ImageView ivShareQrcode;
    @NonNull
    public final View btnShareFirst;
    @NonNull
    public final View btnShareSecond;
    @NonNull
    public final View btnShareThird;

    @Nullable
    protected TextBinder mWrap;
    @Nullable
    protected String mTitle;

    /**
     * The views are searched under the view passed as root, which is whatever inflate returned.
     */
    protected FragmentShareWeatherBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.clShareLayout = root.findViewById(R.id.cl_share_layout);
        this.ivShareQrcode = root.findViewById(R.id.iv_share_qrcode);
        this.btnShareFirst = root.findViewById(R.id.btn_share_first);
        this.btnShareSecond = root.findViewById(R.id.btn_share_second);
        this.btnShareThird = root.findViewById(R.id.btn_share_third);
    }

    public void setWrap(@Nullable TextBinder wrap) {
        mWrap = wrap;
    }

    public void setTitle(@Nullable String title) {
        mTitle = title;
    }

    @NonNull
    public static FragmentShareWeatherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a non-null root, LayoutInflater returns that parent rather
        // than the inflated layout, so the lookups then run over the parent.
        View view = inflater.inflate(R.layout.fragment_share_weather, root, attachToRoot);
        return new FragmentShareWeatherBinding(null, view);
    }
}
