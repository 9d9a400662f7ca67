/*
 * Declaration order fixes the ordinals the pages compare, NORMAL 0 through ERROR 7, so moving a
 * constant changes those matches.
 */
package com.vellafen.api.biz.ad.entity.ad

/**
 * What happened to an ad, in the order an ad goes through. The pages match these by ordinal as well:
 * 3 the ad showed, 4 it was clicked, 5 its reward was earned, 6 it was closed, 7 it failed.
 */
enum class AdStatus {
    NORMAL,
    LOAD_SUCCESS,
    LOAD_END,
    SHOW_SUCCESS,
    CLICK,
    REWARD,
    CLOSE,
    ERROR;

    /**
     * The aliases are the same instances, so == and when branches treat OPENED as SHOW_SUCCESS and
     * FAIL as ERROR.
     */
    companion object {
        /** The ad opened on screen: the same status as [SHOW_SUCCESS]. */
        @JvmField
        val OPENED = SHOW_SUCCESS

        /** The ad failed: the same status as [ERROR]. */
        @JvmField
        val FAIL = ERROR
    }
}
