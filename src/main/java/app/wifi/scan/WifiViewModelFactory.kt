/*
 * Builds a WifiViewModel backed by a new WifiRepository for any requested class that WifiViewModel
 * can be assigned to, and throws for any other class.
 */
package app.wifi.scan

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.wifi.data.WifiRepository
import app.util.text.codec.bytes.ByteStringDecoder

/**
 * WifiViewModel的工厂类，负责创建ViewModel实例
 * 它实现了ViewModelProvider.Factory接口
 */
class WifiViewModelFactory : ViewModelProvider.Factory {

    /**
     * 创建ViewModel实例的方法
     * @param modelClass ViewModel的类型
     * @return 返回创建的ViewModel实例
     * @throws IllegalArgumentException 如果WifiViewModel不能赋值给modelClass，则抛出此异常
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // 检查WifiViewModel是否可赋值给modelClass，如果不是则抛出异常
        if (!modelClass.isAssignableFrom(WifiViewModel::class.java)) {
            // Reached when modelClass is not WifiViewModel or one of its supertypes, so asking for
            // the base ViewModel class still succeeds, while an unrelated ViewModel subclass lands
            // here.
            throw IllegalArgumentException(ByteStringDecoder.decode(byteArrayOf(), 188))
        }
        // 创建并返回WifiViewModel的实例
        return WifiViewModel(WifiRepository()) as T
    }
}
