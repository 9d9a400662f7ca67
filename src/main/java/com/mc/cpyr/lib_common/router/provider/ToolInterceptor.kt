package com.mc.cpyr.lib_common.router.provider

import com.alibaba.android.arouter.facade.template.IProvider

import app.core.base.framework.kit.intercept.InterceptorRegistry

/**
 *  拦截器
 */
interface ToolInterceptor : InterceptorRegistry.Interceptor, IProvider {
}
