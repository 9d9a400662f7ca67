/*
 * Builds a console list of version entries. loadItems reads an asset folder listing and an XML
 * config from assets, both off the main thread. It adds two config-backed entries only when the
 * config has items, then one row per asset name. createBinding must run before getRecyclerView or
 * onActivityCreated, since both read the binding it stores.
 */
package app.console.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.console.databinding.ConsoleListBinding
import app.core.xml.XmlConfigLoader
import app.security.strings.codec.keyed.KeyedStringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lib.strings.StringDecoder

class VersionConsoleFragment : AbsConsoleFragment() {

    /**
     * Set only in createBinding; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: ConsoleListBinding

    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding = ConsoleListBinding.inflate(inflater, container, false).also {
        binding = it
    }

    override suspend fun loadItems(): ArrayList<ConsoleItem> {
        val activity = requireActivity()
        val versions = withContext(Dispatchers.IO) {
            // restores the encoded asset folder name in place
            val bytes = byteArrayOf()
            // Walks from the last index down to 1 so each bytes[i - 1] is still in its stored form
            // when it is XORed into bytes[i].
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (173 xor bytes[0].toInt()).toByte()
            activity.assets.list(String(bytes, Charsets.UTF_8))
        }
        // Capacity covers one row per asset name plus the two optional config entries.
        val list = ArrayList<ConsoleItem>((versions?.size ?: 0) + 2)
        val config = XmlConfigLoader.AssetConfigLoader(
            StringDecoder.decode(byteArrayOf(), 218),
            KeyedStringDecoder.decode(byteArrayOf(), 91)
        )
        withContext(Dispatchers.IO) {
            config.items
        }.takeIf {
            !it.isNullOrEmpty()
        }?.let {
            addItem(
                list,
                VersionEntry(
                    StringDecoder.decode(byteArrayOf(), 9),
                    config,
                    StringDecoder.decode(byteArrayOf(), 194)
                )
            )
            addItem(
                list,
                VersionEntry(
                    StringDecoder.decode(byteArrayOf(), 228),
                    config,
                    StringDecoder.decode(byteArrayOf(), 119)
                )
            )
        }
        versions?.forEach {
            addItem(list, NextSegmentItem(it))
        }
        return list
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.setTitle(StringDecoder.decode(byteArrayOf(), 85))
    }

    class VersionEntry(
        msg: CharSequence,
        private val versionRef: XmlConfigLoader,
        private val versionName: String
    ) : SimpleConsoleItem(msg) {

        override suspend fun fetchText(): CharSequence {
            // Looks up the text by key in the shared loader when the row asks for it, not when the
            // row is built.
            return versionRef.getValueByKey(versionName)
        }
    }

    class NextSegmentItem(msg: CharSequence) : SimpleConsoleItem(msg) {

        override suspend fun fetchText(): CharSequence {
            // Splits at the first dash, so "1.2-beta" becomes title "1.2" and text "beta"; a title
            // with no dash keeps its title and shows EMPTY.
            val index = title.indexOf('-')
            return if (index != -1) {
                val tail = title.subSequence(index + 1, title.length)
                title = title.subSequence(0, index)
                tail
            } else EMPTY
        }
    }

    companion object { const val EMPTY = "" }

}
