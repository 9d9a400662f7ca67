/*
 * Reacts to a Boolean: true sets the owner's content title text, while false hides the content
 * root, but only if the title is currently visible.
 */
package app.scenes.cooldown

import android.view.View
import app.text.view.TextSetter
import androidx.lifecycle.Observer

class CoolDownVisibilityObserver(
    @JvmField val owner: CoolDownFragment
) : Observer<Boolean> {


    override fun onChanged(value: Boolean) {
        if (value) TextSetter.setText(byteArrayOf(), 223, owner.binding().content.title, 0)
        else if (owner.binding().content.title.visibility == View.VISIBLE)
            owner.binding().content.root.visibility = View.INVISIBLE
    }
}
