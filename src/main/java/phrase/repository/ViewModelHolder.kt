/*
 * Holds one lazily created PhraseServiceImpl and one KeyValuePhraseStore per instance and hands
 * them out as their interface types. It also maps a tab index to one text field of a CacheEntry.
 * Each lazy value is built on the first call to its getter and reused afterwards.
 */
package phrase.repository

import app.phrase.model.PhraseService
import app.phrase.model.PhraseStore
import app.phrase.model.impl.KeyValuePhraseStore
import app.phrase.model.impl.PhraseServiceImpl
import app.scratch.model.CacheEntry
import lib.strings.StringDecoder

/**
 * [ViewModelHolder] 视图模型持有者，提供统一的视图模型访问方式
 *
 * 该类管理应用中主要视图模型的实例化
 *
 */
class ViewModelHolder {

    companion object {
        const val DEFAULT_TAB = 0

        init {
            // 类加载时执行一次解码，结果未使用
            StringDecoder.decode(byteArrayOf(), 33)
        }
    }

    /**
     * 主视图模型（懒加载）
     *
     * 使用懒加载模式，仅在首次访问时创建实例
     */
    private val primaryViewModel by lazy {
        PhraseServiceImpl()
    }

    /**
     * 次视图模型（懒加载）
     *
     * 使用懒加载模式，仅在首次访问时创建实例
     */
    private val secondaryViewModel by lazy {
        KeyValuePhraseStore()
    }

    /**
     * 获取主视图模型
     *
     * @return 主视图模型实例
     */
    fun getPrimaryViewModel(): PhraseService {
        return primaryViewModel
    }

    /**
     * 获取次视图模型
     *
     * @return 次视图模型实例
     */
    fun getSecondaryViewModel(): PhraseStore {
        return secondaryViewModel
    }

    /**
     * 根据索引获取特定类型的标签标题
     *
     * @param cacheEntry 包含标签文本的数据对象
     * @param tabIndex 标签索引
     * @return 对应标签的文本内容
     */
    fun getTabTitle(cacheEntry: CacheEntry, tabIndex: Int): String {
        // Indexes 1 to 3 map to imageUrl, code and kind. Index 0, which equals DEFAULT_TAB, and
        // any other value such as -1 or 7 return subtitle.
        return when (tabIndex) {
            1 -> cacheEntry.imageUrl
            2 -> cacheEntry.code
            3 -> cacheEntry.kind
            else -> cacheEntry.subtitle
        }
    }
}
