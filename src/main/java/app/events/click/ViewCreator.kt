/*
 * Defines the contract for building an ad card's view tree from AdViewData inside a given parent;
 * BaseCardRenderer implements it.
 */
package app.events.click

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ad.view.model.AdViewData

interface ViewCreator {

    /**
     * 生成对应的 View 树（图文卡片）
     */
    fun createView(
        context: Context,
        parent: ViewGroup,
        data: AdViewData
    ): View
}
