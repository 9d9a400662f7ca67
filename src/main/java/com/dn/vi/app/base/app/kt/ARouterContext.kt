/*
 * A ContextWrapper that carries a navigation router alongside the context it wraps.
 */
package com.dn.vi.app.base.app.kt

import android.content.Context
import android.content.ContextWrapper
import com.alibaba.android.arouter.launcher.ARouter

/**
 * A context to navigate from: wraps the page that navigates ([getBaseContext]) and hands out
 * the [router] to build the postcard with.
 */
class ARouterContext(base: Context) : ContextWrapper(base) {

    /**
     * Looked up on every read, so all wrappers share ARouter's single instance.
     */
    val router: ARouter
        get() = ARouter.getInstance()
}
