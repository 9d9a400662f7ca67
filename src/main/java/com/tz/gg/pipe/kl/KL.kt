/*
 * An ARouter provider contract that exposes an AppConfig and an enabled flag that can be written
 * and read back.
 */
package com.tz.gg.pipe.kl

import com.alibaba.android.arouter.facade.template.IProvider
import app.core.common.data.AppConfig

interface KL : IProvider {

    fun getSettings():AppConfig

    fun setEnabled(enabled:Boolean)

    fun isEnabled():Boolean
}
