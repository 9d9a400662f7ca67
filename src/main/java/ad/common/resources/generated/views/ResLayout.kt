/*
 * tt_native_splash holds R.layout.tt_native_splash, the same int, for inflating.
 */
package ad.common.resources.generated.views

import com.aimandroidfnl.dmkctsbanana.R

/** The layouts of the ad pages, as static fields for their Java code. */
object ResLayout {

    @JvmField
    val tt_native_splash = R.layout.tt_native_splash
}
