/*
 * Collects FeedCard entries through a lazily built PurgeTask, adds each card's cardTimestamp to
 * totalBytes, and builds summary and detail text in which the formatted size is colored and
 * bolded. shouldShow has to run first, because isCurrentPage, buildSummary, buildDetail and
 * buildPopup all read the totalBytes and items it fills. getActions returns three NamedTask
 * entries, and the first one hands every stored card to validate and subtracts its value from
 * totalBytes.
 */
package app.battery.popup

import android.graphics.Color
import android.text.SpannableString
import app.shared.util.format.text.size.SizeFormatter
import api.model.FeedCard
import app.apk.scan2.PurgeTask
import app.stats.modules.AdItem
import app.data.dao.MenuItem
import app.data.dao.NamedTask
import app.data.dao.SectionGroup
import com.aimandroidfnl.dmkctsbanana.R.drawable as NewsPopupConstants
import app.util.span.helper.ApkEntries
import app.util.text.codec.bytes.ByteStringDecoder
import kotlinx.coroutines.delay
import strings.lookup.EncodedStringLookup

class PopupCache : AdItem() {
    /**
     * Running total that shouldShow resets to zero and refills, and that the first action lowers.
     */
    @JvmField
    var totalBytes = 0L
    @JvmField
    val cacheLazy = lazy { PurgeTask(ByteStringDecoder.decode(byteArrayOf(), 218), EncodedStringLookup.lookup(byteArrayOf(), 224)) }
    @JvmField
    val items = ArrayList<FeedCard>()

    companion object {
        init {
            ByteStringDecoder.decode(byteArrayOf(), 21)
        }
    }

    /**
     * The threshold is 20 * 1024 * 1024 = 20,971,520, so a total of 21,000,000 returns true.
     */
    override fun isCurrentPage(data: Any?): Boolean = totalBytes > 20 * 1024 * 1024L

    override suspend fun shouldShow(data: Any?): Boolean {
        // Any exception from load or from the cache() updates gives false, and items and
        // totalBytes may then keep a partial result.
        return try {
            items.clear()
            totalBytes = 0L
            cacheLazy.value.load { card ->
                items.add(card)
                totalBytes += card.cardTimestamp.toLong()
            }

            // Both texts are built only after load returns, so they show the complete total.
            cache().setSummary(buildSummary())
            cache().setDetail(buildDetail())

            true
        } catch (_: Exception) { false }
    }

    fun buildSummary(): CharSequence {
        // The same size string is inserted into the text and passed to highlight as the key to
        // style.
        val sizeStr = SizeFormatter.formatSize(totalBytes) + SizeFormatter.formatUnit(totalBytes)
        val builder = StringBuilder()
        ApkEntries.appendDecoded(byteArrayOf(), 34, builder, sizeStr)
        val content = ApkEntries.buildWithDecoded(byteArrayOf(), 80, builder)
        return highlight(content, Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 33)), sizeStr)
    }

    override fun getIconRes(): Int = NewsPopupConstants.news_icon_pop_qq
    /**
     * The constructor receives buildSummary() as caption, but apply then sets caption to an empty
     * string and position to 19.
     */
    override fun buildPopup(): MenuItem = MenuItem(type = 1, pname = EncodedStringLookup.lookup(byteArrayOf(), 122), title = EncodedStringLookup.lookup(byteArrayOf(), 149), icon = "", keyId = EncodedStringLookup.lookup(byteArrayOf(), 145), caption = buildSummary(), actionText = EncodedStringLookup.lookup(byteArrayOf(), 167), apkDetail = ByteStringDecoder.decode(byteArrayOf(), 185), apkDesc = buildDetail()).apply { position = 19; caption = "" }

    fun buildDetail(): CharSequence {
        val sizeStr = SizeFormatter.formatSize(totalBytes) + SizeFormatter.formatUnit(totalBytes)
        val builder = StringBuilder()
        ApkEntries.appendDecoded(byteArrayOf(), 27, builder, sizeStr)
        val content = ApkEntries.buildWithSuffix(byteArrayOf(), 72, builder)
        return highlight(content, Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 190)), sizeStr)
    }

    // Colors and bolds the first occurrence of each key; stops at the first key not found.
    private fun highlight(content: String, color: Int, vararg keys: String?): CharSequence {
        val string = SpannableString(content)
        // A color of 0 returns the text without any spans.
        if (color != 0) {
            for (key in keys) {
                if (key != null) {
                    val start = content.indexOf(key)
                    if (start < 0) {
                        return string
                    }
                    // The span end is start plus the key length, so a 4-character key found at
                    // index 5 covers indices 5 up to 9.
                    ApkEntries.setColorSpan(color, string, start, key.length + start, 33)
                    ApkEntries.setStyleSpan(1, string, start, key.length + start, 33)
                }
            }
        }
        return string
    }

    override fun getActions(): SectionGroup {
        return SectionGroup(
            ByteStringDecoder.decode(byteArrayOf(), 176), "", ArrayList<NamedTask>().apply {
                add(NamedTask(EncodedStringLookup.lookup(byteArrayOf(), 72)) {
                    // The items list itself is not cleared here.
                    items.forEach { cacheLazy.value.validate(it); totalBytes -= it.cardTimestamp.toLong() }
            delay(700); true
        })
                // The second and third tasks only wait 700 ms and then return true.
                add(NamedTask(EncodedStringLookup.lookup(byteArrayOf(), 201)) {
                    delay(700); true
                })
                add(NamedTask(ByteStringDecoder.decode(byteArrayOf(), 237)) {
                    delay(700); true
                })
            })
    }
}
