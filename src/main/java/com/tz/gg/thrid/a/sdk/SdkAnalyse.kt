/*
 * An ARouter provider contract; implementations receive a context in init that may be null.
 */
package com.tz.gg.thrid.a.sdk

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/** An analytics set-up that the app finds by route and starts with its context. */
interface SdkAnalyse : IProvider {
    override fun init(context: Context?)
}
