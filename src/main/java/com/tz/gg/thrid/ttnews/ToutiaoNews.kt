/*
 * Routed provider contract for news: it wraps a fragment, opens a channel tab with optional
 * autoplay, and builds a fragment host for one article request.
 */
package com.tz.gg.thrid.ttnews

import android.content.Context
import androidx.fragment.app.Fragment
import app.core.page.fragment.FragmentHost
import com.alibaba.android.arouter.facade.template.IProvider

interface ToutiaoNews : IProvider {

    fun wrapFragment(fragment: Fragment): Fragment

    fun openNews(context: Context, channelId: String, tab: String, label: String, autoPlay: Boolean)

    fun createNewsRequest(articleId: String, domain: String, url: String, title: String, articleSeedDomain: String, extra: String): FragmentHost
}
