/*
 * Routed provider contract that builds a fragment provider for a video page from a context and
 * page info.
 */
package com.tz.gg.thrid.kuaishou

import android.content.Context
import app.core.page.PageInfo
import app.core.page.state.FragmentProvider
import com.alibaba.android.arouter.facade.template.IProvider

interface KuaiShouVideo : IProvider {

    fun createVideoView(context: Context, pageInfo: PageInfo): FragmentProvider
}
