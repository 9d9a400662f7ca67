/*
 * Click handler that asks the fragment it holds to reload its tabs, so a retry tap runs the same
 * tab loading again.
 */
package app.news.multi.ui;

import android.view.View;

import lib.strings.StringDecoder;
import runtime.jvm.checks.Preconditions;

public final class RetryClickListener implements View.OnClickListener {
    public final NewsMultiFragment fragment;

    public RetryClickListener(NewsMultiFragment newsMultiFragment) {
        this.fragment = newsMultiFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NewsMultiFragment newsMultiFragment = this.fragment;
        NewsMultiFragment.Companion companion = NewsMultiFragment.Companion;
        Preconditions.checkParameterNotNull(newsMultiFragment, StringDecoder.EncodedStringLookup(new byte[]{}, 201));
        // The fragment reference was set in the constructor, so the tab load always runs on the
        // fragment the listener was created for.
        newsMultiFragment.loadTab();
    }
}
