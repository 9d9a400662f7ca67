/*
 * Maps each PageModel to the adapter class that renders it by comparing its tag with looked-up
 * strings. Anything unmatched is handed to the resolver.
 */
package app.feed.adapter

import app.ad.ui.PageModel
import app.feed.adapter.AdStatusNotifier as TargetResolver
import app.util.text.codec.bytes.ByteStringDecoder
import kotlin.reflect.KClass

// Picks the item binder class from the model's tag
class ClassResolver(private val resolver: TargetResolver) : Function2<Int, PageModel, KClass<*>> {
    override fun invoke(position: Int, item: PageModel): KClass<*> {
        val tag = item.tag
        // Branches are checked in order and the first equal string wins, so two lookups that yield
        // the same text would shadow the later branch.
        return when (tag) {
            strings.decoder.StringDecoder.EncodedStringLookup(byteArrayOf(), 148) -> SingleImageFeedAdapter::class
            ByteStringDecoder.decode(byteArrayOf(), 170) -> ImageFeedAdapter::class
            strings.decoder.StringDecoder.EncodedStringLookup(byteArrayOf(), 228) -> resolver.adapterClassOf(item)
            ByteStringDecoder.decode(byteArrayOf(), 2) -> AdFeedAdapter::class
            else -> resolver.adapterClassOf(item)
        }
    }
}
