package app.feature.emptyscreen.view

import android.content.DialogInterface
import app.animation.core.widget.effect.factory.AnimationFactory
import app.base.common.ui.dialog.host.DialogHostActivity
import app.feature.lock.ui.empty.LinearBindingBase
import lib.strings.StringDecoder

class FinishDialogListener(val fragment: EmptyScreenFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        LinearBindingBase.updateTimestamp(false)
        AnimationFactory.play(
            fragment,
            StringDecoder.decode(byteArrayOf(), 158)
        )
        (fragment.activity as? DialogHostActivity)?.let {
            it.finish()
            it.overridePendingTransition(0, 0)
        }
    }
}
