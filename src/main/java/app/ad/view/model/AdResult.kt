/*
 * Pairs a value of covariant type T with its AdStatus and id.
 */
package app.ad.view.model

import com.vellafen.api.biz.ad.entity.ad.AdStatus

data class AdResult<out T>(val value:T,val status:AdStatus,val id:String)
