/*
 * Three content kinds, so a page chooses its list by constant.
 */
package com.vellafen.module.bean

/** The deep clean page's content: images, videos or documents. */
enum class ChildFragment {
    IMG,
    VIDEO,
    DOCUMENT
}
