/*
 * Sends a click to handleBack on the host NewsWebActivity rather than calling finish directly as
 * the back listener does.
 */
package app.web.client2;

import android.view.View;

import lib.strings.StringDecoder;

import kotlin.jvm.internal.Intrinsics;
import rse.pyz.bf.NewsWebActivity;

public final class RetryClickListener implements View.OnClickListener
{
    public final NewsWebActivity host;

    public RetryClickListener(final NewsWebActivity host) {
        this.host = host;
    }

    @Override
    public final void onClick(final View view) {
        final NewsWebActivity host = this.host;
        final NewsWebActivity.Companion launcher = NewsWebActivity.Companion;
        // Fails fast if the host was not supplied.
        Intrinsics.checkNotNullParameter(host, StringDecoder.ByteStringDecoder(new byte[0], 45));
        host.handleBack();
    }
}
