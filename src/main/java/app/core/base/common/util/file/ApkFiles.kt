/*
 * Parses an archive's package info through PackageManager and derives its label, icon or package
 * name from it.
 */
package app.core.base.common.util.file

import android.content.Context
import android.content.pm.PackageInfo
import android.graphics.drawable.Drawable

// What an .apk file on storage says about its app; empty (or no icon) when the file can't be read.

private fun archiveInfo(context: Context, path: String): PackageInfo? =
    context.packageManager.getPackageArchiveInfo(path, 0)?.also {
        // Package info parsed from an archive carries no install paths. Setting both paths to the
        // file lets loadLabel and loadIcon read resources from it.
        it.applicationInfo?.sourceDir = path
        it.applicationInfo?.publicSourceDir = path
    }

/**
 * Every call parses the archive again. An unreadable file gives "", so callers can't tell it from
 * an app with an empty label.
 */
fun getApkLabel(context: Context, path: String): String =
    archiveInfo(context, path)?.applicationInfo?.loadLabel(context.packageManager)?.toString() ?: ""

fun getApkIcon(context: Context, path: String): Drawable? =
    archiveInfo(context, path)?.applicationInfo?.loadIcon(context.packageManager)

/**
 * Returns "" when the archive can't be parsed.
 */
fun getApkPackage(context: Context, path: String): String = archiveInfo(context, path)?.packageName ?: ""
