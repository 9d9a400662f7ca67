/*
 * Shows or hides the web page's progress bar in a NewsWebActivity as a Boolean LiveData changes. A
 * value that StringHelper.isTrue accepts makes the bar visible, and any other value hides it.
 */
package app.web.client2;

import app.core.ui.activity.binding.WebPageBinding;
import app.text.StringHelper;
import lib.strings.StringDecoder;

import kotlin.jvm.internal.Intrinsics;
import support.lifecycle.LiveDataObserver;
import app.strings.StringLookup;

import rse.pyz.bf.NewsWebActivity;

public final class ErrorViewObserver implements LiveDataObserver
{
    public final NewsWebActivity host;

    public ErrorViewObserver(final NewsWebActivity host) {
        this.host = host;
    }

    @Override
    public final void onChanged(final Object o) {
        final NewsWebActivity host = this.host;
        final Boolean b = (Boolean) o;
        final NewsWebActivity.Companion launcher = NewsWebActivity.Companion;
        Intrinsics.checkNotNullParameter(host, StringLookup.EncodedStringLookup(new byte[0], 131));
        // 0 is View.VISIBLE here and 8 below is View.GONE, so a rejected value removes the bar
        // from layout rather than just making it invisible.
        if (StringHelper.isTrue(new byte[0], 62, b)) {
            final WebPageBinding binding = host.binding;
            // The activity sets the binding, and reading it before then throws Kotlin's
            // uninitialized-property error, so emissions must not arrive before the binding
            // exists.
            if (binding == null) {
                Intrinsics.throwUninitializedProperty(StringDecoder.ByteStringDecoder(new byte[0], 235));
                throw null;
            }
            binding.progressBar.setVisibility(0);
        }
        else {
            final WebPageBinding binding = host.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedProperty(StringDecoder.ByteStringDecoder(new byte[0], 236));
                throw null;
            }
            binding.progressBar.setVisibility(8);
        }
    }
}
