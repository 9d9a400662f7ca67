package app.web.client2;

import android.view.View;
import android.webkit.WebView;

import app.core.ui.activity.binding.WebPageBinding;
import lib.strings.StringDecoder;

import kotlin.jvm.internal.Intrinsics;
import app.strings.StringLookup;

import rse.pyz.bf.WebPageFragment;

public final class ReloadClickListener implements View.OnClickListener {
    public final WebPageFragment host;

    public ReloadClickListener(final WebPageFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(final View view) {
        final WebPageFragment host = this.host;
        final WebPageFragment.Launcher launcher = WebPageFragment.launcher;
        Intrinsics.checkNotNullParameter(host, StringLookup.EncodedStringLookup(new byte[0], 184));
        final WebViewModel viewModel = host.getViewModel();
        final WebPageBinding binding = host.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedProperty(StringDecoder.ByteStringDecoder(new byte[0], 77));
            throw null;
        }
        final WebView webView = binding.webView;
        Intrinsics.checkNotNullExpressionValue(webView, StringDecoder.ByteStringDecoder(new byte[0], 41));
        viewModel.loadUrl(webView, host.url);
    }
}
