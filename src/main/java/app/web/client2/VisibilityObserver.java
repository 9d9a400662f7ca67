/*
 * Toggles the loading view in the host NewsWebActivity from a Boolean LiveData: true removes it
 * and false shows it.
 */
package app.web.client2;

import app.core.ui.activity.binding.WebPageBinding;
import lib.strings.StringDecoder;

import kotlin.jvm.internal.Intrinsics;
import support.lifecycle.LiveDataObserver;
import app.strings.StringLookup;

import rse.pyz.bf.NewsWebActivity;

public final class VisibilityObserver implements LiveDataObserver
{
    public final NewsWebActivity host;

    public VisibilityObserver(final NewsWebActivity host) {
        this.host = host;
    }

    @Override
    public final void onChanged(final Object o) {
        final NewsWebActivity host = this.host;
        final Boolean b = (Boolean) o;
        final NewsWebActivity.Companion launcher = NewsWebActivity.Companion;
        Intrinsics.checkNotNullParameter(host, StringDecoder.ByteStringDecoder(new byte[0], 212));
        // Unlike ErrorViewObserver's StringHelper check, this requires a non-null Boolean and
        // unboxes it directly, so a null emission throws here.
        Intrinsics.checkNotNullExpressionValue(b, StringDecoder.ByteStringDecoder(new byte[0], 115));
        if (b) {
            final WebPageBinding binding = host.binding;
            // Both branches read the binding and throw if the activity has not set it yet.
            if (binding == null) {
                Intrinsics.throwUninitializedProperty(StringDecoder.ByteStringDecoder(new byte[0], 46));
                throw null;
            }
            // 8 is View.GONE, so a true value hides the loading view and frees its space; the 0
            // below is View.VISIBLE.
            binding.loadingLayout.loadingView.setVisibility(8);
        }
        else {
            final WebPageBinding binding = host.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedProperty(StringLookup.EncodedStringLookup(new byte[0], 186));
                throw null;
            }
            binding.loadingLayout.loadingView.setVisibility(0);
        }
    }
}
