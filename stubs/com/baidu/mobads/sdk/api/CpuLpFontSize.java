/*
 * Stands in for com.baidu.mobads.sdk.api.CpuLpFontSize of Baidu's Mobads SDK (not served): the font
 * sizes of the content feed's landing pages that the project names.
 */
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    REGULAR,
    LARGE,
    EXTRA_LARGE,
    XX_LARGE
}
