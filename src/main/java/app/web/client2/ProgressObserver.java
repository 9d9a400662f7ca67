/*
 * Copies each Integer from a LiveData into the progress of the web page's progress bar in the host
 * NewsWebActivity.
 */
package app.web.client2;

import android.widget.ProgressBar;

import app.core.ui.activity.binding.WebPageBinding;
import lib.strings.StringDecoder;

import kotlin.jvm.internal.Intrinsics;
import support.lifecycle.LiveDataObserver;
import app.strings.StringLookup;

import rse.pyz.bf.NewsWebActivity;

public final class ProgressObserver implements LiveDataObserver {
    public final NewsWebActivity host;

    public ProgressObserver(final NewsWebActivity host) {
        this.host = host;
    }

    @Override
    public final void onChanged(final Object o) {
        final NewsWebActivity host = this.host;
        final Integer n = (Integer) o;
        final NewsWebActivity.Companion launcher = NewsWebActivity.Companion;
        Intrinsics.checkNotNullParameter(host, StringLookup.EncodedStringLookup(new byte[0], 128));
        final WebPageBinding binding = host.binding;
        // A null binding means the activity has not set it yet; this throws instead of dropping
        // the update.
        if (binding == null) {
            Intrinsics.throwUninitializedProperty(StringDecoder.ByteStringDecoder(new byte[0], 142));
            throw null;
        }
        final ProgressBar progressBar = binding.progressBar;
        // A null progress value fails this check before unboxing, and a value such as 50 is passed
        // to setProgress as it is, with no clamping here.
        Intrinsics.checkNotNullExpressionValue(n, StringDecoder.ByteStringDecoder(new byte[0], 45));
        progressBar.setProgress((int)n);
    }
}
