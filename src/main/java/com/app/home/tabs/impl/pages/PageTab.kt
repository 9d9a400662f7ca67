/*
 * Maps a subclass's pageClass and label onto BottomTab's hooks. tabKey is the subclass's simple
 * name, for example "FastTab", so renaming a subclass changes its key.
 */
package com.app.home.tabs.impl.pages

import androidx.fragment.app.Fragment
import app.kit.bottombar.BottomTab
import io.reactivex.rxjava3.core.Observable

/**
 * A home tab whose page is a fragment class of the app ([pageClass]); a tab without one, or whose
 * page is not in this build, shows a [PlaceholderPageFragment] with its title.
 */
abstract class PageTab : BottomTab() {

    /** Name of the page's fragment class; null when the app has no page for this tab. */
    protected abstract val pageClass: String?

    /** The title shown when the tab config sets none. */
    protected abstract val label: String

    override val tabKey: String
        get() = javaClass.simpleName

    override fun defaultTitle(): String = label

    override fun createFragment(): Fragment = page()

    /**
     * fromCallable defers page() until subscription, so each subscriber gets its own new fragment.
     */
    override fun observeFragment(): Observable<Fragment> = Observable.fromCallable { page() }

    /**
     * An empty title falls back to label, so FastTab with title "" shows "Tools".
     */
    private fun page(): Fragment =
        TabPages.create(pageClass) ?: PlaceholderPageFragment.newInstance(title.ifEmpty { label })
}
