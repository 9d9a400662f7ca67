package com.tz.gg.thrid.kuaishou

// A Kuaishou content page's state, as the page-state holders take it.
class PageState
