/*
 * Reacts to a tagged result holding a list of tab title pairs and rebuilds the fragment's tab
 * strip from it. Each result first hides appendIntTwo. A successful non-empty list is pushed into
 * the fragment's shared tab adapter, attaching that adapter to the pager on first use. Each
 * existing tab then gets a custom NewsTabView carrying its title. Empty or failed results leave
 * existing tabs in place and show the empty layout only when the adapter has no items yet; a
 * failure also shows a short toast.
 */
package app.news.multi.ui;

import android.content.Context;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.google.android.material.tabs.TabLayout;
import com.vellafen.apiimpl.news.widget.NewsTabView;

import java.util.List;

import app.ui.transition.StringPair;
import api.model.TaggedValue;
import app.news.ui.page.R;
import app.ui.binding3.BaseTabPagerBinding;
import app.news.ui.page.tab.TabViewFactory;
import app.support.text.codec.core.ResourceStringDecoder;
import lib.strings.StringDecoder;
import lib.widget.text.size.TextSizeHelper;
import runtime.jvm.checks.Preconditions;

public final class TabsObserver implements Observer {
    public final NewsMultiFragment fragment;

    public TabsObserver(NewsMultiFragment newsMultiFragment) {
        this.fragment = newsMultiFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        NewsMultiFragment newsMultiFragment = this.fragment;
        TaggedValue taggedValue = (TaggedValue) obj;
        NewsMultiFragment.Companion companion = NewsMultiFragment.Companion;
        Preconditions.checkParameterNotNull(newsMultiFragment, StringDecoder.EncodedStringLookup(new byte[]{}, 201));
        Preconditions.checkValueNotNull(taggedValue, StringDecoder.EncodedStringLookup(new byte[]{}, 77));
        ((BaseTabPagerBinding) newsMultiFragment.getBinding()).appendIntTwo.setVisibility(8);
        if (taggedValue.isSuccess()) {
            List list = (List) taggedValue.getData();
            // An empty or null list does not clear tabs already shown: the empty layout
            // (visibility 0, VISIBLE) appears only if the adapter still holds no items from an
            // earlier load.
            if (list == null || list.isEmpty()) {
                List<StringPair> list2 = newsMultiFragment.getTabAdapter().items;
                if (list2 == null || list2.isEmpty()) {
                    ((BaseTabPagerBinding) newsMultiFragment.getBinding()).emptyLayout.appendIntTwo.setVisibility(0);
                    return;
                }
                return;
            }
            // The adapter is attached only once; later results reuse it and only swap its item
            // list.
            if (((BaseTabPagerBinding) newsMultiFragment.getBinding()).appendIntThreeStrings.getAdapter() == null) {
                ((BaseTabPagerBinding) newsMultiFragment.getBinding()).appendIntThreeStrings.setAdapter(newsMultiFragment.getTabAdapter());
            }
            NewsMultiFragment.TabPagerAdapter tabAdapter = newsMultiFragment.getTabAdapter();
            // Replacing the adapter's list and calling notifyDataSetChanged makes the pager, and
            // the TabLayout linked to it, rebuild its tabs before the count is read below.
            tabAdapter.items = list;
            tabAdapter.notifyDataSetChanged();
            int tabCount = ((BaseTabPagerBinding) newsMultiFragment.getBinding()).LinearBindingBase.getTabCount();
            if (tabCount <= 0) {
                return;
            }
            // Replace each tab's content with a styled NewsTabView
            int i = 0;
            // i2 is computed before the body, so the loop visits i = 0 to tabCount - 1; with
            // tabCount 3 it styles tabs 0, 1 and 2, then returns when i2 reaches 3.
            while (true) {
                int i2 = i + 1;
                TabLayout.Tab tabAt = ((BaseTabPagerBinding) newsMultiFragment.getBinding()).LinearBindingBase.getTabAt(i);
                if (tabAt != null) {
                    List<StringPair> list3 = newsMultiFragment.getTabAdapter().items;
                    // The tab at index i takes the pair at the same index, so tab order follows
                    // the list order.
                    StringPair stringPair = list3 == null ? null : list3.get(i);
                    if (stringPair != null) {
                        tabAt.setText(stringPair.getFirst());
                        TabViewFactory tabViewFactory = TabViewFactory.INSTANCE;
                        Context requireContext = newsMultiFragment.requireContext();
                        Preconditions.checkValueNotNull(requireContext, ResourceStringDecoder.decode(new byte[]{}, 23));
                        Preconditions.checkParameterNotNull(requireContext, StringDecoder.EncodedStringLookup(new byte[]{}, 168));
                        Preconditions.checkParameterNotNull(stringPair, ResourceStringDecoder.decode(new byte[]{}, 18));
                        NewsTabView newsTabView = new NewsTabView(requireContext, null, 0);
                        newsTabView.setText(stringPair.getFirst());
                        TextSizeHelper textSizeHelper = newsTabView.textView;
                        // Stores 18 with unit 1 (TypedValue.COMPLEX_UNIT_DIP) in the helper, then
                        // applies it scaled; with a scale of 1.2 the view gets 21.6 dp.
                        textSizeHelper.textSize = 18.0f;
                        textSizeHelper.unit = 1;
                        textSizeHelper.target.setTextSize(1, textSizeHelper.scale * 18.0f);
                        // The color state list lets the tab text color change with the tab's
                        // state, such as selected.
                        newsTabView.setTextColor(ContextCompat.getColorStateList(requireContext, R.color.news_color_tab));
                        tabAt.setCustomView(newsTabView);
                        // the tab view is updated by setCustomView
                    }
                }
                if (i2 >= tabCount) {
                    return;
                } else {
                    i = i2;
                }
            }
        } else {
            // On failure the empty layout appears only when no tabs were ever loaded; the toast
            // shows either way with duration 0 (Toast.LENGTH_SHORT).
            List<StringPair> list4 = newsMultiFragment.getTabAdapter().items;
            if (list4 == null || list4.isEmpty()) {
                ((BaseTabPagerBinding) newsMultiFragment.getBinding()).emptyLayout.appendIntTwo.setVisibility(0);
            }
            Toast.makeText(newsMultiFragment.requireContext(), StringDecoder.EncodedStringLookup(new byte[]{}, 118), 0).show();
        }
    }
}
