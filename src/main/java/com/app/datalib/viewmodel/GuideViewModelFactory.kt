package com.app.datalib.viewmodel

import strings.lookup.EncodedStringLookup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * 引导页ViewModel工厂
 * 处理ViewModel的初始化逻辑
 */
class GuideViewModelFactory : ViewModelProvider.Factory {

    // 创建指定类型的ViewModel（需与调用方传入的Class类型匹配）
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // 校验：只有GuideViewModel或其父类型能由当前工厂创建
        if (modelClass.isAssignableFrom(GuideViewModel::class.java)) {
            // 类型转换时需消除警告（因泛型擦除，编译器无法确认强制转换的安全性）
            @Suppress("UNCHECKED_CAST")
            return GuideViewModel() as T
        }
        // 类型不匹配时抛出异常
        throw IllegalArgumentException(EncodedStringLookup.decode(byteArrayOf(), 85))
    }
}
