/*
 * Exposes four pipe-module layout ids under their resource names, so code outside this package can
 * refer to them as plain constants. The private constructor keeps the class from being
 * instantiated.
 */
package app.ui.module.pipe;

import com.aimandroidfnl.dmkctsbanana.R;

/** The layout resource ids of the pipe module's data-binding layouts (read by com.tz.gg.pipe.DataBinderMapperImpl). */
public final class PipeLayouts {

    public static final int pi__activity_toolbar_web = R.layout.pi__activity_toolbar_web;
    public static final int pi__layout_web = R.layout.pi__layout_web;
    public static final int pi__layout_web_embed = R.layout.pi__layout_web_embed;
    public static final int pi__layout_web_toolbar = R.layout.pi__layout_web_toolbar;

    private PipeLayouts() {
    }
}
