/*
 * Observes a tagged result holding a news config and picks which content fragment the ad container
 * fragment should host. A config of kind 2 gives a single-news fragment. Any other kind gives a
 * feed-list fragment when the container's position is 1, and otherwise a multi-tab news fragment;
 * position and extra text are passed as arguments where used. When a fragment is chosen it
 * replaces the current ad fragment in the child fragment manager and EnvelopeAnimationListener is
 * hidden. A failed result or null config shows EnvelopeAnimationListener instead.
 */
package app.news.ui.page.ad;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.ui.container.DefaultTitleProvider;
import app.news.core.data.remote.entity.NewsConfig;
import api.model.TaggedValue;
import app.storage.FragmentNavigator;
import app.news.ui.page.R;
import app.news.multi.ui.NewsMultiFragment;
import app.news.single.ui.NewsSingleFragment;
import app.news.ad.ui.NewsAdContainerFragment;
import app.ui.binding3.BaseContainerBinding;
import app.support.text.codec.core.ResourceStringDecoder;
import lib.strings.StringDecoder;
import runtime.jvm.checks.Preconditions;

public final class BooleanResumeConsumer implements Observer {
    public final NewsAdContainerFragment containerFragment;

    public BooleanResumeConsumer(NewsAdContainerFragment newsAdContainerFragment) {
        this.containerFragment = newsAdContainerFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        NewsAdContainerFragment newsAdContainerFragment = this.containerFragment;
        NewsAdContainerFragment.Companion companion = NewsAdContainerFragment.Companion;
        Preconditions.checkParameterNotNull(newsAdContainerFragment, StringDecoder.EncodedStringLookup(new byte[]{}, 110));
        TaggedValue taggedValue = (TaggedValue) obj;
        Preconditions.checkValueNotNull(taggedValue, ResourceStringDecoder.decode(new byte[]{}, 194));
        // Stays null on a failed result or a null config, which sends control to the else branch
        // at the end.
        Fragment fragment = null;
        if (taggedValue.isSuccess()) {
            NewsConfig newsConfig = (NewsConfig) taggedValue.getData();
            if (newsConfig == null) {
                // A successful result with no config logs a warning and leaves fragment null.
                DefaultTitleProvider.INSTANCE.warn(ResourceStringDecoder.decode(new byte[]{}, 174), StringDecoder.EncodedStringLookup(new byte[]{}, 233), null);
            } else if (newsConfig.getKind() == 2) {
                // Kind 2 shows a single news page
                NewsSingleFragment.Companion companion2 = NewsSingleFragment.Companion;
                int i = newsAdContainerFragment.position;
                String str = newsAdContainerFragment.extraText;
                Preconditions.checkParameterNotNull(str, StringDecoder.EncodedStringLookup(new byte[]{}, 12));
                Bundle bundle = new Bundle();
                bundle.putInt(ResourceStringDecoder.decode(new byte[]{}, 15), i);
                bundle.putString(ResourceStringDecoder.decode(new byte[]{}, 225), str);
                fragment = new NewsSingleFragment();
                fragment.setArguments(bundle);
            } else {
                // Only position decides between the two non-kind-2 cases; extraText is not used
                // when position is 1.
                int i2 = newsAdContainerFragment.position;
                if (i2 == 1) {
                    // This NewsSingleFragment is the one from app.feed.list, not the imported
                    // app.news.single.ui class used for kind 2.
                    fragment = app.feed.list.NewsSingleFragment.Companion.newInstance(null);
                } else {
                    NewsMultiFragment.Companion companion4 = NewsMultiFragment.Companion;
                    String str2 = newsAdContainerFragment.extraText;
                    Preconditions.checkParameterNotNull(str2, ResourceStringDecoder.decode(new byte[]{}, 219));
                    Bundle bundle2 = new Bundle();
                    // Unlike the kind-2 bundle, this one always carries a position other than 1.
                    bundle2.putInt(ResourceStringDecoder.decode(new byte[]{}, 184), i2);
                    bundle2.putString(StringDecoder.EncodedStringLookup(new byte[]{}, 145), str2);
                    fragment = new NewsMultiFragment();
                    fragment.setArguments(bundle2);
                }
            }
        }
        if (fragment != null) {
            // The old ad fragment is removed before the field is overwritten; reversing the order
            // would lose the reference to the fragment being replaced.
            newsAdContainerFragment.removeAdFragment();
            newsAdContainerFragment.adFragment = fragment;
            ((BaseContainerBinding) newsAdContainerFragment.getBinding()).EnvelopeAnimationListener.setVisibility(8);
            FragmentNavigator fragmentNavigator = FragmentNavigator.INSTANCE;
            FragmentManager childFragmentManager = newsAdContainerFragment.getChildFragmentManager();
            Preconditions.checkValueNotNull(childFragmentManager, ResourceStringDecoder.decode(new byte[]{}, 197));
            // The chosen fragment is placed in container_layout of the child fragment manager with
            // an empty tag, so its lifecycle is tied to the container fragment.
            fragmentNavigator.showFragment(childFragmentManager, fragment, R.id.container_layout, "");
        } else {
            ((BaseContainerBinding) newsAdContainerFragment.getBinding()).EnvelopeAnimationListener.setVisibility(0);
        }
    }
}
