/*
 * Supplies an XmlConfigLoader whose XML comes from an asset file opened through the loader's
 * context. Both the asset name and the root tag come from the decoder, and the companion shares
 * one lazily built instance.
 */
package app.clean.process

import app.core.xml.XmlConfigLoader
import app.support.text.codec.core.ResourceStringDecoder
import java.io.IOException
import java.io.InputStream

/**
 * 从 assets 中读取的 xml 配置
 */
internal class AssetStreamOpener : XmlConfigLoader() {

    @Throws(IOException::class)
    override fun openStream(): InputStream {
        return context.assets.open(ResourceStringDecoder.decode(byteArrayOf(), 65))
    }

    override val rootTag: String
        get() = ResourceStringDecoder.decode(byteArrayOf(), 214)

    companion object {

        /**
         * 提供唯一实例
         */
        private val rootContainer by lazy {
            // Touches items once, so that property's getter runs when the shared instance is first
            // built.
            AssetStreamOpener().apply { items }
        }

        val instance: XmlConfigLoader
            get() = rootContainer

        // 类加载时解码一次，结果未保存
        init {
            ResourceStringDecoder.decode(byteArrayOf(), 224)
        }
    }

}
