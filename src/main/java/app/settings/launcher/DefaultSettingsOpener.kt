/*
 * Launches system screens for each SettingsOpener entry point. Each one builds an Intent from a
 * string returned by the o00ooo or ooooOO0 helpers, adds launch flags and calls startActivity. On
 * success it returns true. On any Exception it prints the stack trace, calls
 * ToolsFailureDialog.show and returns false. openFallbackSettings skips the launch and goes
 * straight to that failure path. The class is open, so a subclass can override single entries.
 */
package app.settings.launcher

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.MediaStore
import toolsdialog.ToolsFailureDialog

open class DefaultSettingsOpener: SettingsOpener
{
    override fun openSettings(context: Context): Boolean
    {
        // A start that finds no matching activity throws ActivityNotFoundException, so the caller
        // learns of it only through the false result and the dialog.
        return try
        {
            val intent = Intent(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 116))
            // NEW_TASK lets the start succeed from a context that is not an Activity, such as an
            // application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            true
        }
        catch (ex: Exception)
        {
            ex.printStackTrace()
            ToolsFailureDialog.show(context)
            false
        }
    }

    override fun openComponentSettings(context: Context): Boolean
    {
        return try
        {
            val intent = Intent()
            // Explicit target: the two helper strings serve as package and class name, so no
            // intent resolution takes place.
            intent.setComponent(ComponentName(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 226),
                o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 240)))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            true
        }
        catch (ex: Exception)
        {
            ex.printStackTrace()
            ToolsFailureDialog.show(context)
            false
        }
    }

    override fun openTetheringSettings(context: Context): Boolean
    {
        return try
        {
            val intent = Intent()
            // Strictly greater than 28: API 29 and newer take the first action, while API 28
            // itself takes the second.
            if (Build.VERSION.SDK_INT > 28)
            {
                intent.setAction(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 107))
            }
            else
            {
                intent.setAction(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 113))
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            true
        }
        catch (ex: Exception)
        {
            ex.printStackTrace()
            ToolsFailureDialog.show(context)
            false
        }
    }

    override fun openWirelessSettings(context: Context): Boolean
    {
        return try
        {
            val intent = Intent(o00ooo.oo0OoOOO.o0oooo.oOOoOo00(byteArrayOf(), 162))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            true
        }
        catch (ex: Exception)
        {
            ex.printStackTrace()
            ToolsFailureDialog.show(context)
            false
        }
    }

    override fun openDeviceSettings(context: Context): Boolean
    {
        return try
        {
            val intent = Intent(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 48))
            // SINGLE_TOP here replaces NEW_TASK: if the target activity already sits on top of its
            // task, it receives the intent instead of a new instance being created.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
            true
        }
        catch (ex: Exception)
        {
            ex.printStackTrace()
            ToolsFailureDialog.show(context)
            false
        }
    }

    override fun openFallbackSettings(context: Context): Boolean
    {
        ToolsFailureDialog.show(context)
        return false
    }

    override fun openMediaSettings(context: Context): Boolean
    {
        return try
        {
            // The data URI is the shared external image collection, paired with the helper's
            // action string.
            val intent = Intent(ooooOO0.o0Ooo0o0.ooooOO0.o0oooo.o0oooo.o0oooo.o0oooo(byteArrayOf(), 105), MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

            // NEW_DOCUMENT opens the target as its own document task in recents rather than inside
            // the caller's task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            context.startActivity(intent)
            true
        }
        catch (ex: Exception)
        {
            ex.printStackTrace()
            ToolsFailureDialog.show(context)
            false
        }
    }
}
