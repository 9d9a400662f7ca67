package app.web.client2;

import android.app.Activity;
import android.view.View;

import lib.strings.StringDecoder;

import kotlin.jvm.internal.Intrinsics;
import rse.pyz.bf.WebPageFragment;

public final class BackClickListener implements View.OnClickListener
{
    public final WebPageFragment host;

    public BackClickListener(final WebPageFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(final View view) {
        final Activity host = this.host;
        final WebPageFragment.Launcher launcher = WebPageFragment.launcher;
        Intrinsics.checkNotNullParameter(host, StringDecoder.ByteStringDecoder(new byte[0], 185));
        host.finish();
    }
}
