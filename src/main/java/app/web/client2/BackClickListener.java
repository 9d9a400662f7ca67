/*
 * Closes the hosting NewsWebActivity when the attached view is clicked, whichever view it was.
 */
package app.web.client2;

import android.app.Activity;
import android.view.View;

import lib.strings.StringDecoder;

import kotlin.jvm.internal.Intrinsics;
import rse.pyz.bf.NewsWebActivity;

public final class BackClickListener implements View.OnClickListener
{
    public final NewsWebActivity host;

    public BackClickListener(final NewsWebActivity host) {
        this.host = host;
    }

    @Override
    public final void onClick(final View view) {
        final Activity host = this.host;
        final NewsWebActivity.Companion launcher = NewsWebActivity.Companion;
        // The null check fails before finish() is reached if no host was given.
        Intrinsics.checkNotNullParameter(host, StringDecoder.ByteStringDecoder(new byte[0], 185));
        host.finish();
    }
}
