/*
 * Extension accessors for Java-style callers: the fragment itself, its model field, and a card's
 * size read from its timestamp field.
 */
package scenes.junkdetail.ui

import api.model.FeedCard
import com.vellafen.peldenia.ui.junkDetail.JunkDetailFragment

/** The picker page that the click listeners act on, and its view model. */
fun JunkDetailFragment.getFragment(): JunkDetailFragment = this

fun JunkDetailFragment.getJunkViewModel(): JunkDetailViewModel = mModel

/** A junk card's size ([FeedCard.cardTimestamp]). */
val FeedCard.size: Long get() = cardTimestamp
