package com.feature.lock.screen.empty

import app.debug.cache.EventDispatcher

/** Where the card screen's popup records its events. */
fun cardScreenTracker(): EventDispatcher = EventDispatcher
