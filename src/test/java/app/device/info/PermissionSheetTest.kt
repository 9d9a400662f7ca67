/*
 * Robolectric test of the two permission result handlers when a storage permission is refused with
 * no rationale to show. Each handler reports false to its callback and shows a
 * PermissionDialogFragment under tag "127", and each gives the sheet a different key. The main
 * looper is idled after every step because showing and dismissing the sheet are committed
 * asynchronously. The grant button must start an activity whose data names the app's package, and
 * the deny button must only dismiss the sheet.
 */
package app.device.info

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.startup6.AutoSizeInitializer
import com.aimandroidfnl.dmkctsbanana.R
import com.tbruyelle.rxpermissions3.Permission
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import permission.dialog.PermissionDialogFragment

/** A storage permission refused for good: the sheet that explains it, its "allow" and "not now". */
@RunWith(RobolectricTestRunner::class)
class PermissionSheetTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aPermissionRefusedForGoodShowsTheSheetWhoseButtonsOpenTheAppSettingsOrClose() {
        val app = RuntimeEnvironment.getApplication()
        AutoSizeInitializer().create(app) // the start-up step that gives the preferences their context
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var granted: Boolean? = null
        // Permission(name, granted = false, shouldShowRequestPermissionRationale = false) is a
        // refusal that the system will not ask about again. The handler answers it with false and
        // shows the sheet.
        ResultHandler<Boolean>({ granted = it }, activity).accept(Permission("storage", false, false))
        idle()
        assertEquals(false, granted)
        val sheet = activity.supportFragmentManager.findFragmentByTag("127") as PermissionDialogFragment
        assertEquals("112", sheet.key)
        val grant = sheet.requireView().findViewById<TextView>(R.id.permission_dialog_grant)
        assertEquals("Allow", grant.text.toString())
        grant.performClick()
        idle()
        // nextStartedActivity removes the intent it returns, so the final check sees only
        // activities started after this point.
        val settings = shadowOf(app).nextStartedActivity
        assertEquals("184", settings.action)
        // The data URI's scheme-specific part must be exactly the app's package name.
        assertEquals(app.packageName, settings.data!!.schemeSpecificPart)
        // Pressing grant also dismisses the sheet.
        assertNull(activity.supportFragmentManager.findFragmentByTag("127"))

        // the other handler shows the same sheet; "not now" only closes it
        ConsentHandler<Permission>({ granted = it }, activity).accept(Permission("storage", false, false))
        idle()
        val second = activity.supportFragmentManager.findFragmentByTag("127") as PermissionDialogFragment
        assertEquals("164", second.key)
        second.requireView().findViewById<View>(R.id.permission_dialog_deny).performClick()
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("127"))
        // Null here shows that deny started nothing, because the grant's intent was already taken
        // above.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
