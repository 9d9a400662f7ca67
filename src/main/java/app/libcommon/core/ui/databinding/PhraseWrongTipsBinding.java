/*
 * Exposes the two views of the idiom wrong-answer tips dialog, looked up by id once when the
 * binding is built, so the dialog can reach them through fields. Inflate goes through
 * DataBindingUtil with the tips layout, and bind wraps a root inflated elsewhere.
 */
package app.libcommon.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aimandroidfnl.dmkctsbanana.R;

/** Binding of layout/libcommon_fragment_phrase_wrong_tips_dialog: the countdown label and the close view. */
public class PhraseWrongTipsBinding extends ViewDataBinding {

    @NonNull
    public final TextView appendIntTwo;
    @NonNull
    public final View appendLongTwo;

    public PhraseWrongTipsBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.appendIntTwo = root.findViewById(R.id.append_int_two);
        // PhraseWrongTipsDialog sets its dismiss-on-click listener on this view.
        this.appendLongTwo = root.findViewById(R.id.append_long_two);
    }

    @NonNull
    public static PhraseWrongTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhraseWrongTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.libcommon_fragment_phrase_wrong_tips_dialog, root, attachToRoot);
    }

    @NonNull
    public static PhraseWrongTipsBinding bind(@NonNull View view) {
        return new PhraseWrongTipsBinding(null, view);
    }
}
