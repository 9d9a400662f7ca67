/*
 * Opens settings screens through fixed explicit components for each kind of screen, with
 * DefaultSettingsOpener as the fallback when a launch throws. Every override makes one attempt: it
 * builds an Intent from names returned by ByteStringDecoder or EncodedStringLookup, adds a flag,
 * starts the activity, and returns true. On an exception it prints the stack trace and defers to
 * the superclass. There is no SDK check and no second component here.
 */
package app.autostart.vendor

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.util.text.codec.bytes.ByteStringDecoder
import app.settings.launcher.DefaultSettingsOpener
import strings.lookup.EncodedStringLookup

class VendorAutoStartLauncher : DefaultSettingsOpener() {

    /**
     * Returns true after a successful start; otherwise it returns the superclass result for the
     * same screen.
     */
    override fun openSettings(context: Context): Boolean {
        return try {
            val intent = Intent()
            intent.component = ComponentName(
                ByteStringDecoder.decode(byteArrayOf(), 166),
                ByteStringDecoder.decode(byteArrayOf(), 185)
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            super.openSettings(context)
        }
    }

    /**
     * SINGLE_TOP is the only flag, so the launch depends on the Context supplied.
     */
    override fun openComponentSettings(context: Context): Boolean {
        return try {
            val intent = Intent()
            intent.component = ComponentName(
                EncodedStringLookup.resolve(byteArrayOf(), 118),
                ByteStringDecoder.decode(byteArrayOf(), 113)
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            super.openComponentSettings(context)
        }
    }

    override fun openTetheringSettings(context: Context): Boolean {
        return try {
            val intent = Intent()
            intent.component = ComponentName(
                EncodedStringLookup.resolve(byteArrayOf(), 222),
                ByteStringDecoder.decode(byteArrayOf(), 182)
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            super.openTetheringSettings(context)
        }
    }

    /**
     * Only this class overrides the wireless screen. It follows the same try-then-superclass
     * pattern as the other overrides.
     */
    override fun openWirelessSettings(context: Context): Boolean {
        return try {
            val intent = Intent()
            intent.component = ComponentName(
                EncodedStringLookup.resolve(byteArrayOf(), 116),
                ByteStringDecoder.decode(byteArrayOf(), 179)
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            super.openWirelessSettings(context)
        }
    }

    /**
     * One attempt only: a launch failure still runs the superclass method, but its result is
     * ignored.
     */
    override fun openFallbackSettings(context: Context): Boolean {
        return try {
            val intent = Intent()
            intent.component = ComponentName(
                EncodedStringLookup.resolve(byteArrayOf(), 189),
                ByteStringDecoder.decode(byteArrayOf(), 130)
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            // The default opener is still tried, but the result reports failure
            super.openFallbackSettings(context)
            false
        }
    }

    /**
     * Launches a single component for the media screen, whatever the SDK level.
     */
    override fun openMediaSettings(context: Context): Boolean {
        return try {
            val intent = Intent()
            intent.component = ComponentName(
                ByteStringDecoder.decode(byteArrayOf(), 52),
                ByteStringDecoder.decode(byteArrayOf(), 201)
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // ORed with SINGLE_TOP, so the intent carries both flags.
            intent.addFlags(0x00080000)
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            super.openMediaSettings(context)
        }
    }
}
