/*
 * Each field holds the R.id value of the same name, read when the object first loads, so
 * ResId.skip_view and R.id.skip_view are the same int for findViewById.
 */
package ad.common.resources.generated.views

import com.aimandroidfnl.dmkctsbanana.R

/** The view ids of the ad pages' layouts, as static fields for their Java code. */
object ResId {

    @JvmField
    val tt_native_splash_bg = R.id.tt_native_splash_bg

    @JvmField
    val iv_ad_picture = R.id.iv_ad_picture

    @JvmField
    val iv_ad_logo = R.id.iv_ad_logo

    @JvmField
    val skip_view = R.id.skip_view

    @JvmField
    val img_landscape_big = R.id.img_landscape_big

    @JvmField
    val img_vertical_big = R.id.img_vertical_big

    @JvmField
    val img_check_immediately = R.id.img_check_immediately

    @JvmField
    val img_app_icon = R.id.img_app_icon

    @JvmField
    val tv_app_name = R.id.tv_app_name
}
