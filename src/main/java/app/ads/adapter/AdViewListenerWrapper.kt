package app.ads.adapter

import app.ad.base.VimediaAdListener

/** The listener that an ad's view tells of its show, clicks and close. */
class AdViewListenerWrapper(val listener: VimediaAdListener)
