/*
 * Reads a flat XML config of name/value elements under a root tag into a list and a name-keyed
 * map. Subclasses give the root tag and the stream, and AssetConfigLoader reads an asset. Reading
 * items while the list is empty runs loadItems, which positions the parser on the root, calls
 * parseItems, then swaps the list and map together.
 */
package app.core.xml

import android.content.Context
import app.base.core.di.component.holder.AppComponentHolder
import app.core.log.AppLogger
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

abstract class XmlConfigLoader {
    data class ConfigItem(var name: String, var value: String)

    /**
     * Config items list. Loading runs on access while the list is empty; the parsed result
     * is stored under a lock.
     */
    var items: List<ConfigItem> = ArrayList<ConfigItem>()
        get() {
            /**
             * An empty list counts as not loaded, so a config yielding no items is re-read on each
             * access.
             */
            if (field.isEmpty()) {
                try {
                    loadItems()
                } catch (e: Exception) {
                    // Load failures are logged with the root tag and not rethrown, so the caller
                    // gets the empty list.
                    AppLogger.error(e, ooooOO0.o0Ooo0o0.oOoOo00.o0oooo.o0oooo.oO0000oO(byteArrayOf(), 73, StringBuilder().append(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 182)).append(rootTag)))
                }
            }
            return field
        }
        private set

    /**
     * Rebuilt by each load; for duplicate names the last element wins, while items keeps every
     * one.
     */
    private val itemsByKey: HashMap<String, ConfigItem> = HashMap<String, ConfigItem>(16)

    /**
     * Gives an empty string for missing keys and before any load, which this lookup never starts.
     */
    fun getValueByKey(key: String): String {
        return itemsByKey.get(key)?.value ?: ""
    }

    abstract val rootTag: String

    @Throws(IOException::class)
    abstract fun openStream(): InputStream

    val context: Context
        get() {
            return AppComponentHolder.baseAppComponent.appContext()
        }

    @Throws(IOException::class, XmlPullParserException::class)
    fun parseItems(parser: XmlPullParser): List<ConfigItem> {
        // The caller must leave the parser on the root start tag, or require throws.
        parser.require(XmlPullParser.START_TAG, null, rootTag)
        val list = ArrayList<ConfigItem>()
        var current: ConfigItem? = null
        while (true) {
            val next = parser.next()

            // For <root><a>1</a><b>2</b></root> the loop yields a=1 then b=2 and stops at the root
            // end tag.
            if (next == XmlPullParser.END_TAG && parser.getName() == rootTag) {
                break
            }
            when (parser.getEventType()) {
                XmlPullParser.START_TAG -> {
                    // A start tag inside the current element: skip that nested subtree.
                    if (current != null) {
                        if (parser.getEventType() != XmlPullParser.START_TAG) {
                            throw IllegalStateException()
                        }
                        // Reads events until the nested tag's matching end tag, skipping its
                        // contents.
                        var depth = 1
                        while (depth != 0) {
                            when (parser.next()) {
                                XmlPullParser.END_TAG -> depth -= 1
                                XmlPullParser.START_TAG -> depth += 1
                            }
                        }
                    }
                    // start a new item named by the current tag
                    current = ConfigItem(parser.getName(), "")
                }

                // Text outside an open element, such as whitespace between items, is ignored.
                XmlPullParser.TEXT -> if (current != null) {
                    current.value = parser.getText() ?: ""
                }

                // An element without text is committed with an empty value.
                XmlPullParser.END_TAG -> {
                    if (current != null) list.add(current)
                    current = null
                }
            }
        }
        return list
        }

        // Parses the stream from openStream() and replaces the stored items.
        @Throws(IOException::class, XmlPullParserException::class)
        fun loadItems() {
            val factory = XmlPullParserFactory.newInstance()
            val parser = factory.newPullParser()
            // Features must be set before the first next() call, or the parser throws.
            parser.setFeature(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 39), false)

            openStream().use { input ->
                InputStreamReader(input, o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 218)).use { reader ->
                    parser.setInput(reader)
                    // move to root
                    while (parser.next() != XmlPullParser.START_TAG) {
                        // no-op
                    }
                    val parsed: List<ConfigItem> = parseItems(parser)
                    // Assigns items and rebuilds itemsByKey in one block locked on this instance.
                    synchronized(this) {
                        items = parsed
                        itemsByKey.clear()
                        for (it in parsed) {
                            itemsByKey.put(it.name, it)
                        }
                    }
                }
            }
        }

        /**
         * Loads config XML from application assets.
         */
        class AssetConfigLoader(private val assetPath: String, override val rootTag: String) :
            XmlConfigLoader() {
                @Throws(IOException::class)
                override fun openStream(): InputStream {
                    // A missing asset throws IOException here, which the items getter logs.
                    return this.context.getAssets().open(assetPath)
                }
            }

                companion object
            }
