package com.app.datalib.guide

/**
 * 引导项类
 * @param type 引导类型
 * @param condition 引导触发条件
 */
data class GuideItem(val type: Int, val condition: () -> Boolean)
