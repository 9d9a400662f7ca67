/*
 * Describes one flow as ordered path entries, each split into a path name and an ad name, plus its
 * trigger page, style and optional sensitivity parameters. Every public lookup first calls
 * parser(), which lazily fills the transient caches, so callers need no set-up order. Step lookups
 * resolve a 1-based step to a path name before the path lookups. Equality, hashing and the event
 * param map all rest on the flow key.
 */
package com.tz.gg.appproxy.config.bean

import java.io.Serializable

import lib.strings.StringDecoder
import app.strings.builder.StringBuilders
import app.util.text.codec.bytes.ByteStringDecoder

class FlowPath(
    /*主动触发页面*/
    val from: String,
    /*来源风格*/
    val style: String,
    val paths: List<String>,
    /*灵敏度参数*/
    val senseParams: String = ""
) : Serializable {

    /**
     * Path names in paths order with duplicates kept, so index step-1 matches the step.
     */
    @Transient
    private var pathNames: MutableList<String> = mutableListOf()

    @Transient
    private var pathHash: Map<String, PathItem> = emptyMap()

    @Transient
    private var flowKey: String = ""

    // Deserialization runs no initializer: the transient fields start again from a new instance
    private fun readResolve(): Any = FlowPath(from, style, paths, senseParams)

    /*
    * 流程路径
    *
    * */
    fun containsPath(path: String): Boolean {
        parser()
        // Empty entries are stored under the key "", but an empty query is never reported as
        // found.
        if (path.isEmpty()) {
            return false
        }
        return pathHash.containsKey(path)
    }

    fun containsStep(step: Int): Boolean {
        return this.containsPath(getStepPath( step))
    }

    private fun parser() {
        // With at least one path, every entry adds a map key, so this block runs once. With no
        // paths it is skipped on each call, and lookups find nothing.
        if (paths.isNotEmpty() && pathHash.isEmpty()) {
            val tmp = HashMap<String, PathItem>()
            pathNames.clear()
            for (t in paths) {
                val pathItem = if (t.isEmpty()) {
                    PathItem("", "")
                } else {
                    val array = t.split(*arrayOf<String>())
                    if (array.isEmpty()) {
                        PathItem("", "")
                    } else if (array.size == 1) {
                        PathItem(array[0], "")
                    } else if (array.size > 1) {
                        PathItem(array[0], array[1])
                    } else {
                        PathItem("", "")
                    }
                }
                // A repeated path name keeps the last occurrence's ad name in the map, while
                // pathNames records every occurrence.
                tmp[pathItem.pathName] = pathItem
                pathNames.add(pathItem.pathName)
            }
            pathHash = tmp
        }

        // Computed once, since the result contains "/" and is never empty again.
        if (flowKey.isEmpty()) {
            // Whitespace-only senseParams give the same key as none.
            val param = senseParams.trim().ifEmpty { null as String? } ?: ""
            flowKey = paths.joinToString(StringDecoder.decode(byteArrayOf(), 135)) { it }
            // Path order is part of the key, after from, style and the parameters.
            flowKey = arrayOf(from, style, param)
                .joinToString(StringDecoder.decode(byteArrayOf(), 121)) { it } + "/" + flowKey
        }
    }

    /*
    * 根据地址路径查询广告位id
    *
    * */
    fun getPathAdName(path: String): String {
        parser()
        if (path.isEmpty()) {
            return ""
        }
        return pathHash[path]?.adName ?: ""
    }

    /*
    * 根据步骤查询广告位id
    *
    * */
    fun getStepAdName(step: Int): String {
        return this.getPathAdName(this.getStepPath(step))
    }

    fun getStepPath(step: Int): String {
        this.parser()
        // With three paths, step 1 reads index 0, while step 0 or step 4 gives "".
        val index = step - 1
        return if (index < 0 || index >= this.pathNames.size) {
            ""
        } else {
            this.pathNames[index] ?: ""
        }
    }

    fun getFlowKey(): String {
        parser()
        return flowKey
    }

    /*
    * 事件参数
    *
    * */
    val param: Map<String, String>
        get() = mapOf(
            ByteStringDecoder.decode(byteArrayOf(), 183) to getFlowKey()
        )

    /**
     * Equal exactly when from, style, trimmed senseParams and the ordered paths all match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FlowPath
        this.parser()
        other.parser()

        return this.flowKey == other.flowKey
    }

    override fun hashCode(): Int {
        this.parser()

        var result = this.flowKey.hashCode()
        result = 31 * result
        return result
    }

    data class PathItem(val pathName: String, val adName: String){
        override fun hashCode(): Int {
            var result = pathName.hashCode()
            result = 31 * result + adName.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PathItem) return false

            if (pathName != other.pathName) return false
            if (adName != other.adName) return false

            return true
        }

        override fun toString(): String {
            val builder = StringBuilder()
                .append(ByteStringDecoder.decode(byteArrayOf(), 248)).append(pathName)
                .append(StringDecoder.decode(byteArrayOf(), 211)).append(adName)
            return StringBuilders.appendDecoded(byteArrayOf(-38), 243, builder)
        }
    }
}
