/*
 * Implementations supply the text as a CharSequence, so it may be styled or plain.
 */
package app.marquee.anim

/** An item that the marquee shows as its text. */
interface MarqueeItem {
    fun text(): CharSequence
}
