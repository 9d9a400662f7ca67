/*
 * A BaseSheetFragment centred on screen; notifyResult only records the code through setResult.
 */
package app.base.lib.core.dialog

import android.view.Gravity
import app.base.ui.dialog.sheet.BaseSheetFragment

/**
 * A dialog in the middle of the screen whose content is a data binding (createBinding);
 * [notifyResult] sets the code that showForResult emits once it is dismissed.
 */
abstract class BaseBindingDialog : BaseSheetFragment() {

    fun notifyResult(code: Int) = setResult(code)

    override fun getGravity(): Int = Gravity.CENTER
}
