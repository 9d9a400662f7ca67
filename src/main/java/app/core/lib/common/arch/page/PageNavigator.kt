package app.core.lib.common.arch.page

/** A page that can open other pages (see host.screen.nav.FragmentHost). */
interface PageNavigator
