/*
 * Shows a dialog-styled screen that asks the user to grant access to one fixed document tree.
 * onCreate reads a required string extra into pendingPermission, reports it as an event and wires
 * the views. The open button starts the system tree picker and then a guide screen. Tapping the
 * root layout or the close icon goes through dismiss. The picker's answer returns to
 * onActivityResult, which saves any returned tree URI, makes its read and write grant persistable,
 * records an event or flag chosen by the result code, and finishes.
 */
package app.permission

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route

import permission.guide.PermissionGuideActivity

import base.ui.screen.metrics.ScreenHelper

import androidx.documentfile.provider.DocumentFile
import codec.text.TextDecoder

import com.tabkit.core.common.stat.StatReporter as AppConfig
import core.app.res.R
import app.storage.PreferenceStore
import app.debug.cache.EventDispatcher
import app.text.StringHelper
import lib.strings.StringDecoder
import app.lib.ui.common.view.drawable.shape.AdStatusNotifier

@Route(path = "/rp/main")
class PermissionActivity : Activity() {

    /**
     * Lazy, so the white drawable is built once, on first use in onCreate; its 12 dp corner radius
     * is converted to pixels for this screen's density.
     */
    private val backgroundDrawable by lazy {
        val drawable = AdStatusNotifier(this, Color.WHITE)
        drawable.setCornerRadius(ScreenHelper.dp2px(this, 12))
        drawable
    }
    private var pendingPermission = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(backgroundDrawable)
        setContentView(R.layout.dialog_r_permission)
        // The !! throws if the launching intent lacks this extra, so every caller must supply it.
        pendingPermission = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), 174))!!
        // The same pendingPermission value goes into the params and again under a second key
        // before the event is dispatched.
        val map = StringHelper.buildParams(byteArrayOf(), 127, pendingPermission)
        map.put(TextDecoder.decode(byteArrayOf(), 230), pendingPermission)
        StringHelper.dispatch(byteArrayOf(), 165, EventDispatcher.DEFAULT, map)

        findViewById<TextView>(R.id.open).setOnClickListener {
            requestSafPermission(this, Uri.parse(TextDecoder.decode(byteArrayOf(), 249)))
            // The guide screen is started right after the picker, so it opens over the picker.
            startActivity(Intent(this, PermissionGuideActivity::class.java))
        }
        findViewById<RelativeLayout>(R.id.root_layout).setOnClickListener { dismiss() }
        findViewById<ImageView>(R.id.close).setOnClickListener { dismiss() }
    }

    private fun requestSafPermission(activity: Activity, targetDirUri: Uri) {
        // The !! throws if fromTreeUri returns null.
        val uri: Uri = DocumentFile.fromTreeUri(activity, targetDirUri)!!.uri
        val intent = Intent(StringDecoder.decode(byteArrayOf(), 201))
        // The prefix and persistable grant flags are set together with read and write on the
        // picker intent.
        intent.flags = (Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_PREFIX_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
        intent.putExtra(StringDecoder.decode(byteArrayOf(), 0), uri)
        // The answer comes back through onActivityResult, which does not check this request code
        // 200.
        activity.startActivityForResult(intent, 200)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            val treeuri = data.data
            if (treeuri != null) {
                val cache = getSharedPreferences(TextDecoder.decode(byteArrayOf(), 187), MODE_PRIVATE)
                cache.edit().putString(TextDecoder.decode(byteArrayOf(), 231), treeuri.toString()).apply()
                // 注意这里要保存下来路径权限
                val takeFlags = (data.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION))
                // Only the read and write bits of the returned flags are passed, which are the
                // bits this call takes.
                contentResolver.takePersistableUriPermission(treeuri, takeFlags)
            }
        }
        // RESULT_OK only reports; RESULT_CANCELED also stores a true flag; any other code records
        // nothing but still finishes.
        when (resultCode) {
            Activity.RESULT_OK -> AppConfig.report(TextDecoder.decode(byteArrayOf(), 19))
            Activity.RESULT_CANCELED -> {
                PreferenceStore.putValue(TextDecoder.decode(byteArrayOf(), 100), true)
                AppConfig.report(StringDecoder.decode(byteArrayOf(), 4))
            }
        }
        finish()
    }
    /**
     * Reports an event and stores a true flag before closing, whichever of the two views was
     * tapped.
     */
    fun dismiss() {
        val ret = StringDecoder.decode(byteArrayOf(), 212)
        AppConfig.report(ret)
        PreferenceStore.putValue(StringDecoder.decode(byteArrayOf(), 252), true)
        finish()
    }
}
