/*
 * Keeps one lazily created registry whose stack of key-job entries CancelAction removes from; the
 * private constructor makes instance the only access.
 */
package app.cancel.registry

import java.util.Stack

import lib.strings.StringDecoder
import kotlinx.coroutines.Job

/**
 * 协程注册表
 */
class JobRegistry private constructor() {
    
    /**
     * 注册表条目
     */
    data class Entry(
        val key: Any,
        val job: Job
    )

    /** 已注册的条目 */
    val entries = Stack<Entry>()

    companion object {
        /** 单例实例 - 延迟初始化 */
        val instance by lazy { JobRegistry() }

        init {
            // 解码结果未使用
            StringDecoder.decode(byteArrayOf(), 17)
        }
    }

}
