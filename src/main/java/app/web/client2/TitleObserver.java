/*
 * Copies each String from a LiveData into the title view of the host NewsWebActivity.
 */
package app.web.client2;

import app.core.ui.activity.binding.WebPageBinding;

import kotlin.jvm.internal.Intrinsics;
import support.lifecycle.LiveDataObserver;
import app.strings.StringLookup;

import rse.pyz.bf.NewsWebActivity;

public final class TitleObserver implements LiveDataObserver {
    public final NewsWebActivity host;

    public TitleObserver(final NewsWebActivity host) {
        this.host = host;
    }

    @Override
    public final void onChanged(final Object o) {
        final NewsWebActivity host = this.host;
        final String s = (String) o;
        final NewsWebActivity.Companion launcher = NewsWebActivity.Companion;
        Intrinsics.checkNotNullParameter(host, StringLookup.EncodedStringLookup(new byte[0], 193));
        // A null title is ignored and leaves the previous text in place. The return comes before
        // the binding is read, so a null emission cannot throw here.
        if (s == null) {
            return;
        }
        final WebPageBinding binding = host.binding;
        // For a non-null title the binding must exist, otherwise this throws.
        if (binding == null) {
            Intrinsics.throwUninitializedProperty(StringLookup.EncodedStringLookup(new byte[0], 9));
            throw null;
        }
        binding.titleView.setText((CharSequence)s);
    }
}
