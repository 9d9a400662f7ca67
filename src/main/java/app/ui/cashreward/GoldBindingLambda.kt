package app.ui.cashreward

import com.mc.cpyr.lib_common.widgets.MySelfGoldView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner
import app.animation.tween.AnimationState

/**
 * GoldBindingLambda：LiveData订阅类
 *
 * 以传入的持有者订阅LiveData，数据变化时由GoldChangeObserver更新金币视图。
 *
 * @property lifecycleOwner 订阅时传入的持有者
 * @property goldView 需要更新金币数量的自定义视图组件
 * @param gold 构造参数（实际未使用）
 */
class GoldBindingLambda(
    val lifecycleOwner: LifecycleOwner,
    val goldView: MySelfGoldView,
    gold: Float
) : (MutableLiveData<AnimationState>?) -> Unit {

    /**
     * 订阅LiveData数据流
     * @param data 需要观察的LiveData实例
     * @return Unit 无返回值
     */
    override fun invoke(data: MutableLiveData<AnimationState>?) {
        data?.observe(lifecycleOwner, GoldChangeObserver(this))
    }
}
