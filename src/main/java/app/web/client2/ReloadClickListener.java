/*
 * On click, asks the host NewsWebActivity's view model to load the host's stored url into the
 * page's WebView, so the page is fetched again.
 */
package app.web.client2;

import android.view.View;
import android.webkit.WebView;

import app.core.ui.activity.binding.WebPageBinding;
import lib.strings.StringDecoder;

import kotlin.jvm.internal.Intrinsics;
import app.strings.StringLookup;

import rse.pyz.bf.NewsWebActivity;

public final class ReloadClickListener implements View.OnClickListener {
    public final NewsWebActivity host;

    public ReloadClickListener(final NewsWebActivity host) {
        this.host = host;
    }

    @Override
    public final void onClick(final View view) {
        final NewsWebActivity host = this.host;
        final NewsWebActivity.Companion launcher = NewsWebActivity.Companion;
        Intrinsics.checkNotNullParameter(host, StringLookup.EncodedStringLookup(new byte[0], 184));
        // The view model is fetched first, but the binding must already be set, because a null
        // binding throws before loadUrl runs.
        final Callback viewModel = host.getViewModel();
        final WebPageBinding binding = host.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedProperty(StringDecoder.ByteStringDecoder(new byte[0], 77));
            throw null;
        }
        final WebView webView = binding.webView;
        Intrinsics.checkNotNullExpressionValue(webView, StringDecoder.ByteStringDecoder(new byte[0], 41));
        // host.url is read at click time, so the reload uses whatever url the activity holds at
        // that moment.
        viewModel.loadUrl(webView, host.url);
    }
}
