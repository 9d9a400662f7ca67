/*
 * Retries loading when a view is clicked: the clicked view is ignored, and after a non-null check
 * the listener calls reload on the fragment supplied at construction.
 */
package app.feed.list;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import lib.strings.StringDecoder;

public final class RetryClickListener implements View.OnClickListener {
    public final NewsSingleFragment $presenter;

    public RetryClickListener(NewsSingleFragment $receiver) {
        this.$presenter = $receiver;
    }

    @Override
    public final void onClick(View it) {
        NewsSingleFragment newsSingleFragment = $presenter;
        NewsSingleFragment.Companion companion = NewsSingleFragment.Companion;
        Intrinsics.checkNotNullParameter(newsSingleFragment, StringDecoder.decode(new byte[]{}, 47));
        newsSingleFragment.reload();
    }
}
