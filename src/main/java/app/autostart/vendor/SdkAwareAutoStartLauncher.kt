/*
 * Opens device settings screens by launching an explicit activity component for each kind of
 * screen, and hands off to the inherited DefaultSettingsOpener behaviour when a launch throws.
 * Each override builds an Intent whose package and class names come from ByteStringDecoder or
 * EncodedStringLookup, adds a launch flag, and returns true once startActivity returns without an
 * exception. Some overrides try a second component before reaching the superclass. Only
 * openMediaSettings chooses between components, and it decides from sdkVersion, which writes a
 * TabLogger entry on every read.
 */
package app.autostart.vendor

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import app.core.kit.ui.logging.TabLogger
import app.util.text.codec.bytes.ByteStringDecoder
import app.settings.launcher.DefaultSettingsOpener
import strings.lookup.EncodedStringLookup

class SdkAwareAutoStartLauncher : DefaultSettingsOpener() {

    /**
     * Returns true when the component starts. Any exception, such as no activity matching the
     * component, is printed and the call passes to the superclass, whose result is returned as is.
     */
    override fun openSettings(context: Context): Boolean {
        return try {
            val intent = Intent()
            intent.component = ComponentName(
                ByteStringDecoder.decode(byteArrayOf(), 242),
                EncodedStringLookup.resolve(byteArrayOf(), 220)
            )
            // NEW_TASK is needed when startActivity is called from a Context that is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            super.openSettings(context)
        }
    }

    // Current SDK level, logged on every read
    val sdkVersion: Int
        get() {
            // A caught NumberFormatException yields 0, which openMediaSettings treats as below 29
            // and so sends to the older component.
            return try {
                Build.VERSION.SDK_INT
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                0
            }.also {
                TabLogger.log(
                    EncodedStringLookup.resolve(byteArrayOf(), 122),
                    EncodedStringLookup.resolve(byteArrayOf(), 254) + it
                )
            }
        }

    /**
     * Has three stages: the first component, then an alternative component, then the superclass.
     * It returns true from either of the first two stages; otherwise it returns whatever the
     * superclass returns.
     */
    override fun openComponentSettings(context: Context): Boolean {
        return try {
            val intent = Intent()
            intent.component = ComponentName(
                ByteStringDecoder.decode(byteArrayOf(), 127),
                ByteStringDecoder.decode(byteArrayOf(), 16)
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            // Try the alternative component before the default opener
            try {
                // A new Intent is built instead of reusing the first one, so the alternative
                // component carries only its own SINGLE_TOP flag.
                val intent = Intent()
                intent.component = ComponentName(
                    EncodedStringLookup.resolve(byteArrayOf(), 6),
                    EncodedStringLookup.resolve(byteArrayOf(), 228)
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                context.startActivity(intent)
                true
            } catch (e2: Exception) {
                e2.printStackTrace()
                super.openComponentSettings(context)
            }
        }
    }

    override fun openTetheringSettings(context: Context): Boolean {
        return try {
            val intent = Intent()
            intent.component = ComponentName(
                ByteStringDecoder.decode(byteArrayOf(), 63),
                EncodedStringLookup.resolve(byteArrayOf(), 91)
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
     * Tries two components in turn, like openComponentSettings, but ends differently once both
     * have failed.
     */
    override fun openFallbackSettings(context: Context): Boolean {
        return try {
            val intent = Intent()
            intent.component = ComponentName(
                ByteStringDecoder.decode(byteArrayOf(), 160),
                ByteStringDecoder.decode(byteArrayOf(), 153)
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                val intent = Intent()
                intent.component = ComponentName(
                    EncodedStringLookup.resolve(byteArrayOf(), 228),
                    ByteStringDecoder.decode(byteArrayOf(), 111)
                )
                // This second launch adds no flags, unlike the first attempt.
                context.startActivity(intent)
                true
            } catch (e2: Exception) {
                e2.printStackTrace()
                // The default opener is still tried, but the result reports failure
                super.openFallbackSettings(context)
                false
            }
        }
    }

    override fun openMediaSettings(context: Context): Boolean {
        return try {
            // Example: with sdkVersion 29 or higher, the first component starts with two flags;
            // with 28, the other component starts with NEW_TASK. An exception from either branch
            // goes to the superclass.
            if (sdkVersion >= 29) {
                val intent = Intent()
                intent.component = ComponentName(
                    ByteStringDecoder.decode(byteArrayOf(), 228),
                    EncodedStringLookup.resolve(byteArrayOf(), 126)
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                // addFlags ORs into the existing flag set, so SINGLE_TOP is kept together with
                // this raw value.
                intent.addFlags(0x00080000)
                context.startActivity(intent)
                true
            } else {
                val intent = Intent()
                intent.component = ComponentName(
                    ByteStringDecoder.decode(byteArrayOf(), 105),
                    ByteStringDecoder.decode(byteArrayOf(), 98)
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            super.openMediaSettings(context)
        }
    }
}
