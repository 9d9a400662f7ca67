/*
 * Scales a TextView's font by a shared text-scale setting: the constructor fixes a base size from
 * attributes or the view, and attachObserver subscribes scaleObserver, which sets base times scale
 * in the stored unit.
 */
package app.ui.textscale

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import codec.text.TextDecoder

import app.client.core.base.R
import app.client.core.settings.display.TextScaleSettings

/**
 * 文本缩放器
 * 
 * <p>控制 TextView 的文本大小缩放
 * 
 * @param textView 目标 TextView
 */
class TextScaler(val textView: TextView, context: Context, set: AttributeSet?, i: Int) {
    /** 基础文本大小 */
    var baseTextSize = 1f
    /** 当前缩放比例 */
    var scale = 1f
    /** 文本大小单位 */
    var unit = TypedValue.COMPLEX_UNIT_PX

    init {
        // 从属性中获取基础文本大小
        context.obtainStyledAttributes(set, R.styleable.TextScale, i, 0).apply {
            // A missing attribute yields 0, which the check below replaces.
            baseTextSize = getDimension(R.styleable.TextScale_android_textSize, 0f)
        }.recycle()
        
        // 如果没有指定，使用 TextView 当前大小
        if (baseTextSize < 1f) {
            // textSize is in pixels, which matches the default pixel unit.
            baseTextSize = textView.textSize
        }
    }

    /**
     * 应用文本缩放
     */
    fun attachObserver() {
        // 获取 LifecycleOwner
        val ctx = textView.context
        // An activity, or a wrapper directly around one, ties observation to its lifecycle; deeper
        // wrappers are not unwrapped and fall back to observeForever.
        val lifecycleOwner: LifecycleOwner? = when {
            ctx is FragmentActivity -> ctx as LifecycleOwner
            ctx is ContextWrapper -> 
                (ctx.baseContext as? FragmentActivity) as LifecycleOwner?
            else -> null
        }
        
        // 绑定缩放比例变化监听
        lifecycleOwner?.let {
            TextScaleSettings.instance.textScale.observe(it, scaleObserver)
        } ?: TextScaleSettings.instance.textScale.observeForever(scaleObserver)
    }
    
    /**
     * 文本缩放观察者
     */
    val scaleObserver = Observer<Float> { scaleValue ->
        scale = scaleValue
        // Example: a base of 40px at scale 1.5 gives 60px; the size always derives from the base,
        // so repeated updates don't compound.
        textView.setTextSize(unit, baseTextSize * scale)
    }

    companion object {
        init {
            // 解码结果未使用
            TextDecoder.decode(byteArrayOf(), 113)
        }
    }
}
