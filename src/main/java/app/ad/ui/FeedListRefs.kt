/*
 * Both aliases name the same type, so either name accepts a MainListFragment.
 */
package app.ad.ui

// The feed list page (MainListFragment) under the names its listeners and graph take it by.
typealias FragmentHost = MainListFragment

typealias NewsFeedFragment = MainListFragment
