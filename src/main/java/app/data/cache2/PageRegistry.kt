/*
 * Keeps one process-wide map from a guide item's type to the last item stored for it, reached
 * through getInstance.
 */
package app.data.cache2

import com.app.datalib.guide.GuideItem

class PageRegistry private constructor() {
    val pageMap: MutableMap<Int, GuideItem> by lazy {
        mutableMapOf<Int, GuideItem>()
    }

    fun getPage(type: Int): GuideItem? {
        return pageMap[type]
    }

    fun putPage(guideItem: GuideItem) {
        // A later item with the same type replaces the earlier one.
        pageMap[guideItem.type] = guideItem
    }

    companion object {
        private val instanceLazy = lazy { PageRegistry() }
        
        fun getInstance(): PageRegistry {
            return instanceLazy.value
        }
    }
}
