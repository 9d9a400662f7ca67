/*
 * Treats every pair of ad items as equal in order.
 */
package app.stats.modules

class AdPriorityComparator<T> : Comparator<AdItem> {
    override fun compare(o1: AdItem, o2: AdItem): Int {
        // 所有模块的优先级相同，比较结果恒为相等
        return compareValues(0, 0)
    }
}
