/*
 * Holds one ad's view and display data. Only the constructor fields count in equality and hashing;
 * the layout, listener and binder fields are set after construction.
 */
package app.ad.view.model

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import api.model.AdViewMap

data class AdViewData(val adType:Int
                      ,val adId:String
                      ,val title:String
                      ,val adView: View
                      ,val position:Int
                      ,val tags: List<String>?
                      ,val description:String
                      ,val actionUrl:String
                      ,val icon: Bitmap?){

    /**
     * Must be assigned before it is first read, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var childViews: AdViewMap<ViewGroup?,List<View?>?>
    var clickListener: View.OnClickListener? = null
    /**
     * These layout values stay zero until set.
     */
    var padding:Int = 0
    var margin:Int = 0
    var upOffset:Int = 0
    var downOffset:Int = 0
    var binder: app.ads.adapter.NativeAdBinder? = null
    var eventListener: app.ads.adapter.AdViewListenerWrapper? = null

}
