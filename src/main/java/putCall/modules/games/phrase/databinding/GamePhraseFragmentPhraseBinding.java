/*
 * Holds typed references to the idiom game page's views, each looked up once by id in the
 * constructor. Pages get a binding from inflate, which goes through DataBindingUtil and the app's
 * binder mapper, or from bind, which wraps an inflated view directly. The view references then
 * stay fixed for the binding's life.
 */
package putCall.modules.games.phrase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.aimandroidfnl.dmkctsbanana.R;
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar;

/** Binding of layout/game_phrase_fragment_phrase: the idiom game page: header toolbar, counters, the 4x4 idiom grid, the answer choices, the reward button and the ad container. */
public class GamePhraseFragmentPhraseBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final CommonHeaderToolbar toolbar;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvRemaining;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final RecyclerView phraseList;
    @NonNull
    public final RecyclerView answerList;
    @NonNull
    public final TextView rewardButton;
    @NonNull
    public final FrameLayout adContainer;

    public GamePhraseFragmentPhraseBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // No observable fields are bound, so the local field count passed to the base class is
        // zero.
        super(bindingComponent, root, 0);
        this.container = root.findViewById(R.id.container);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.tvCount = root.findViewById(R.id.tv_count);
        this.tvRemaining = root.findViewById(R.id.tv_remaining);
        this.tvTip = root.findViewById(R.id.tv_tip);
        this.phraseList = root.findViewById(R.id.phrase_list);
        this.answerList = root.findViewById(R.id.answer_list);
        this.rewardButton = root.findViewById(R.id.reward_button);
        this.adContainer = root.findViewById(R.id.ad_container);
    }

    @NonNull
    public static GamePhraseFragmentPhraseBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the root view gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GamePhraseFragmentPhraseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil looks the layout up in the registered mapper, which builds the binding
        // for the inflated view.
        return DataBindingUtil.inflate(inflater, R.layout.game_phrase_fragment_phrase, root, attachToRoot);
    }

    @NonNull
    public static GamePhraseFragmentPhraseBinding bind(@NonNull View view) {
        // Builds the binding straight from the view, with no mapper lookup and no binding
        // component.
        return new GamePhraseFragmentPhraseBinding(null, view);
    }
}
