package app.ui.cashreward

import app.animation.tween.AnimationState
import androidx.lifecycle.Observer

/**
 * GoldChangeObserver：金币变化观察者类
 * 用于监听LiveData数据的变化，并在数据有效时更新UI界面
 *
 * @param owner GoldBindingLambda实例，用于获取目标视图
 */
class GoldChangeObserver(val owner: GoldBindingLambda) : Observer<AnimationState> {

    /**
     * 当LiveData数值发生变化时的回调方法
     * @param value 最新的数值，类型为AnimationState
     */
    override fun onChanged(value: AnimationState) {
        // 仅在isValue()为真时更新
        if (value.isValue()) {
            // 将数值转换为字符串并更新到视图
            owner.goldView.myselfGold.text = value.name + ""
        }
    }
}
