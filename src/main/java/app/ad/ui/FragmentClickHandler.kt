/*
 * Click handler that navigates to the clicked page model.
 */
package app.ad.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.Fragment
import app.feed.navigation.Navigator

class FragmentClickHandler(val host: Fragment) : ClickListener {
    override fun onClick(model: PageModel, view: View) {
        (host.context as? FragmentActivity)?.let { host1 ->
            Navigator.open(host1, model)
        }
    }
}
