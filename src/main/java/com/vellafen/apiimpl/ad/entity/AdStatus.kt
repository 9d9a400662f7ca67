/*
 * Each step carries the page status it maps to. The three failures, ERROR, LOAD_FAILED and
 * SHOW_FAILED, all become the page ERROR, while LOADING and LOAD_START map to null and stay
 * internal. Ordinals run from NORMAL 0 to SHOW_FAILED 11, so inserting a constant shifts the ones
 * the engine matches.
 */
package com.vellafen.apiimpl.ad.entity

import com.vellafen.api.biz.ad.entity.ad.AdStatus as ApiAdStatus

/**
 * The ad engine's own steps of an ad, from its load to its end, in the order an ad goes through them
 * (the engine matches some by ordinal: 3 loaded, 4 the load ended, 5 shown, 8 and later the ad is over).
 * [toApiStatus] is the status that the pages see, or null for a step that they are not told of.
 */
enum class AdStatus(private val api: ApiAdStatus?) {
    NORMAL(ApiAdStatus.NORMAL),
    LOADING(null),
    LOAD_START(null),
    LOAD_SUCCESS(ApiAdStatus.LOAD_SUCCESS),
    LOAD_END(ApiAdStatus.LOAD_END),
    SHOW_SUCCESS(ApiAdStatus.SHOW_SUCCESS),
    CLICK(ApiAdStatus.CLICK),
    REWARD(ApiAdStatus.REWARD),
    CLOSE(ApiAdStatus.CLOSE),
    ERROR(ApiAdStatus.ERROR),
    LOAD_FAILED(ApiAdStatus.ERROR),
    SHOW_FAILED(ApiAdStatus.ERROR);

    fun toApiStatus(): ApiAdStatus? = api
}
