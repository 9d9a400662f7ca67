/*
 * Reapplies the web page's text zoom each time the observed LiveData emits. The emitted value is
 * cast to TaggedValue, but the zoom level comes from the shared ContinuationResumeLambda instance.
 * That level is mapped to a percentage and written to the WebView settings of the host
 * NewsWebActivity.
 */
package app.web.client2;

import android.webkit.WebView;

import java.util.Objects;

import api.model.TaggedValue;
import app.core.ui.activity.binding.WebPageBinding;
import lib.strings.StringDecoder;

import kotlin.jvm.internal.Intrinsics;
import support.common.settings.font.ContinuationResumeLambda;
import support.lifecycle.LiveDataObserver;
import app.strings.StringLookup;

import rse.pyz.bf.NewsWebActivity;

public final class TextZoomObserver implements LiveDataObserver {
    public final NewsWebActivity webPageFragment;

    public TextZoomObserver(final NewsWebActivity webPageFragment) {
        this.webPageFragment = webPageFragment;
    }

    @Override
    public final void onChanged(final Object o) {
        final NewsWebActivity webPageFragment = this.webPageFragment;
        final TaggedValue taggedValue = (TaggedValue) o;
        final NewsWebActivity.Companion launcher = NewsWebActivity.Companion;
        Intrinsics.checkNotNullParameter(webPageFragment, StringLookup.EncodedStringLookup(new byte[0], 101));
        final ContinuationResumeLambda instance = ContinuationResumeLambda.INSTANCE;
        // The level is read on every change, so a level stored elsewhere takes effect on the next
        // emission; for example, a stored 2 yields 140.
        final int textZoom = ContinuationResumeLambda.getInstance().getTextZoom();
        final Callback viewModel = webPageFragment.getViewModel();
        final WebPageBinding binding = webPageFragment.binding;
        // The binding must be set before any emission arrives, otherwise this throws.
        if (binding == null) {
            Intrinsics.throwUninitializedProperty(StringDecoder.ByteStringDecoder(new byte[0], 19));
            throw null;
        }
        final WebView webView = binding.webView;
        Intrinsics.checkNotNullExpressionValue(webView, StringDecoder.ByteStringDecoder(new byte[0], 197));
        // The view model is only checked for null; the zoom is set directly on the WebView, not
        // through the view model.
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(webView, StringDecoder.ByteStringDecoder(new byte[0], 131));
        // zoom level 1 -> 120%, 2 -> 140%, anything else -> 100%
        webView.getSettings().setTextZoom((textZoom != 1) ? ((textZoom != 2) ? 100 : 140) : 120);
    }
}
