package com.vellafen.module.viewContainer

import android.content.Context

/** The result page's block of recommended scenes; its items open their landing pages. */
abstract class RecommendViewContainer(context: Context) : BaseViewContainer<Any>(context)
