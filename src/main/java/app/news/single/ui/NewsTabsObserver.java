/*
 * Reacts to a Boolean LiveData change for a NewsSingleFragment. When StringHelper.isTrue rejects
 * the value, it passes the fragment's context to AdStatusNotifier.init and stops. Otherwise it
 * hides the loading view and builds a news widget through the DPSdk factory. The fragment's
 * tabIndex picks the kind of widget, and the view model supplies its parameters. FragmentNavigator
 * then shows the widget's fragment in the host's child fragment manager; the fragment field, set
 * once at construction, is the only state.
 */
package app.news.single.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.IDPWidget;

import java.util.Objects;

import app.storage.FragmentNavigator;
import app.sdk.init.AdStatusNotifier;
import app.text.StringHelper;
import lib.strings.StringDecoder;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentManager;
import support.lifecycle.LiveDataObserver;
import app.strings.StringLookup;

public final class NewsTabsObserver implements LiveDataObserver {
    public final NewsSingleFragment fragment;

    public NewsTabsObserver(final NewsSingleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        final NewsSingleFragment fragment = this.fragment;
        final Boolean b = (Boolean) o;
        final NewsSingleFragment.Companion companion = NewsSingleFragment.Companion;
        // Fails with a Kotlin null check if the observer was built without a fragment, before any
        // view or context is touched.
        Intrinsics.checkNotNullParameter(fragment, StringDecoder.ByteStringDecoder(new byte[0], 155));
        // A value that StringHelper.isTrue rejects leads to initialization instead of news, and
        // the early return leaves the loading view as it was.
        if (!StringHelper.isTrue(new byte[0], 53, b)) {
            final AdStatusNotifier instance = AdStatusNotifier.INSTANCE;
            // requireContext throws if the fragment is not attached, so this path needs an
            // attached fragment.
            final Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, StringLookup.EncodedStringLookup(new byte[0], 115));
            AdStatusNotifier.init(context);
            return;
        }
        // 8 is View.GONE, so the loading view is removed from layout just before the widget is
        // shown.
        fragment.getBinding().loadingView.setVisibility(8);
        final NewsSingleViewModel viewModel = fragment.getViewModel();
        final int tabIndex = fragment.tabIndex;
        Objects.requireNonNull(viewModel);
        IDPWidget iDPWidget;
        // Tab index 1 yields the single-tab news widget; any other value, such as 0 or 2, yields
        // the multi-tab widget. Both take the same parameters from the view model.
        if (tabIndex == 1) {
            iDPWidget = DPSdk.factory().createNewsOneTab(viewModel.createNewsParams());
            Intrinsics.checkNotNullExpressionValue(iDPWidget, StringDecoder.ByteStringDecoder(new byte[0], 18));
        }
        else {
            iDPWidget = DPSdk.factory().createNewsTabs(viewModel.createNewsParams());
            Intrinsics.checkNotNullExpressionValue(iDPWidget, StringDecoder.ByteStringDecoder(new byte[0], 67));
        }
        final Fragment fragment2 = iDPWidget.getFragment();
        Intrinsics.checkNotNullExpressionValue(fragment2, StringDecoder.ByteStringDecoder(new byte[0], 11));
        final FragmentNavigator instance = FragmentNavigator.INSTANCE;
        final FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, StringLookup.EncodedStringLookup(new byte[0], 175));
        // The widget's fragment is placed into container_layout through the child fragment
        // manager, so it is tied to this fragment's lifecycle; an empty string is passed as the
        // last argument.
        instance.showFragment(childFragmentManager, fragment2, com.aimandroidfnl.dmkctsbanana.R.id.container_layout, "");
    }
}
