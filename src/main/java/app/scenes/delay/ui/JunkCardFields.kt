/*
 * Read-only extension properties that forward to the card's own fields on every access, so nothing
 * is cached.
 */
package app.scenes.delay.ui

import android.graphics.drawable.Drawable
import api.model.FeedCard
import api.model.StringPair

/** A junk card's icon, title, note and size under the names that the picker's item row reads. */
val FeedCard.minor: Drawable? get() = cardIcon
val FeedCard.kind: String get() = cardTitle
val FeedCard.config: StringPair? get() = cardSource
val FeedCard.duration: Long get() = cardTimestamp
