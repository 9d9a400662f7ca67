package app.ad.page

import app.ad.ui.TextBinder

/** The settings that an enabled slot config adds to a feed-list ad request. */
class AdSettings(val config: TextBinder.Config)
