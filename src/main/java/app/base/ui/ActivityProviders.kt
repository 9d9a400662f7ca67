package app.base.ui

import androidx.fragment.app.FragmentActivity
import app.base.ui.kit.common.fragment.ActivityProvider

/** The page's activity as an [ActivityProvider] (the feed list's module holds it). */
fun FragmentActivity.toActivityProvider(): ActivityProvider = ActivityProvider(lazyOf(this))
