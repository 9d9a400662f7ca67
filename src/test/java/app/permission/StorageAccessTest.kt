/*
 * Drives the storage-access sheet and the permission guide page through Robolectric in three
 * steps. First it feeds one sheet a folder-picker result and checks three effects of that single
 * result: the tree URI saved under preferences file "187", key "231"; the URI grant persisted with
 * the content resolver; and the sheet finishing. Then it opens a fresh sheet and taps close,
 * reading the refusal through PreferenceStore, which needs AutoSizeInitializer.create to have run
 * first. Last, it builds the guide page and taps its empty view.
 */
package app.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import app.startup6.AutoSizeInitializer
import app.storage.PreferenceStore
import com.aimandroidfnl.dmkctsbanana.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import permission.guide.PermissionGuideActivity

@RunWith(RobolectricTestRunner::class)
class StorageAccessTest {

    /**
     * A getter, so every use asks Robolectric for the current test's application instead of
     * keeping one from construction.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The storage-access sheet, asked for a permission under its hidden extra ("174"). */
    private fun sheet(): PermissionActivity = Robolectric.buildActivity(
        PermissionActivity::class.java, Intent(app, PermissionActivity::class.java).putExtra("174", "data")
    ).setup().get()

    @Test
    fun theGrantedFolderIsKeptAndItsAccessPersistedWhileCloseRemembersTheRefusalAndTheGuideCloses() {
        // the system's folder picker answers with the Android/data tree
        val tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata")
        val granted = sheet()
        val answer = Intent().setData(tree)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        // Delivers the picker's answer as request code 200 with RESULT_OK, carrying the tree and
        // both grant flags.
        shadowOf(granted).callOnActivityResult(200, Activity.RESULT_OK, answer)
        assertEquals(tree.toString(), app.getSharedPreferences("187", Context.MODE_PRIVATE).getString("231", null))
        // Exactly one persisted grant, for the tree; an extra or different URI would not equal the
        // one-element list.
        assertEquals(listOf(tree), app.contentResolver.persistedUriPermissions.map { it.uri })
        assertTrue(granted.isFinishing)

        // Runs before PreferenceStore.getBoolean below; the granted check above read
        // SharedPreferences directly and did not need it.
        AutoSizeInitializer().create(app) // the start-up step that gives the preferences their context
        // closing the sheet stores that the user said no ("252")
        val closed = sheet()
        // The close button of a newly built sheet, so the refusal is recorded apart from the
        // granted run above.
        closed.findViewById<View>(R.id.close).performClick()
        assertTrue(PreferenceStore.getBoolean("252", false))
        assertTrue(closed.isFinishing)

        // the guide page closes on a tap
        val guide = Robolectric.buildActivity(PermissionGuideActivity::class.java).setup().get()
        guide.emptyView.performClick()
        assertTrue(guide.isFinishing)
    }
}
