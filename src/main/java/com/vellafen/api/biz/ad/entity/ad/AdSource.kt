/*
 * Ordinals follow declaration order, from UNKNOWN 0 through MTG 7; inserting a constant shifts the
 * ones after it.
 */
package com.vellafen.api.biz.ad.entity.ad

/** The ad network that an ad came from; [UNKNOWN] until one is known. */
enum class AdSource {
    UNKNOWN,
    GDT,
    HEAD_LINE,
    KUAISHOU,
    TOPON,
    BAIDU,
    SIGMOB,
    MTG,
}
