package app.web.client2;

import android.view.View;

import lib.strings.StringDecoder;

import kotlin.jvm.internal.Intrinsics;
import rse.pyz.bf.WebPageFragment;

public final class RetryClickListener implements View.OnClickListener
{
    public final WebPageFragment host;

    public RetryClickListener(final WebPageFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(final View view) {
        final WebPageFragment host = this.host;
        final WebPageFragment.Launcher launcher = WebPageFragment.launcher;
        Intrinsics.checkNotNullParameter(host, StringDecoder.ByteStringDecoder(new byte[0], 45));
        host.handleBack();
    }
}
