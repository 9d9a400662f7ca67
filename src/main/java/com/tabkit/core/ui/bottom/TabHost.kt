package com.tabkit.core.ui.bottom

import app.kit.base.common.tabs.ITabController

/** A page that shows the bottom tab bar over a pager of tab pages. */
interface TabHost : ITabController
