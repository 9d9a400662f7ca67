/*
 * Implements ToolApi by running two permission checks on the IO dispatcher and adding a TypeTag
 * for each one that fails. The result holds zero, one or two tags, in check order.
 */
package app.network.scan

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.base.core.di.component.holder.AppComponentHolder
import app.common.util.helper.permission.AppHelper
import peldenia.data.api.ToolApi
import app.parcel.model.TypeTag
import app.util.text.codec.bytes.ByteStringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lib.strings.StringDecoder

class ToolImpl : ToolApi {
    override suspend fun getMissingPermissions(): List<TypeTag> {
        return withContext(Dispatchers.IO) {
            val permissions = mutableListOf<TypeTag>()

            // The first tag is added when AppHelper reports no permission.
            if (!AppHelper.hasPermission()) permissions.add(TypeTag(StringDecoder.decode(byteArrayOf(), 168)))
            // The second check asks the platform whether one runtime permission is granted, using
            // the application context from AppComponentHolder.
            if (ContextCompat.checkSelfPermission(
                    AppComponentHolder.baseAppComponent.context(),
                    StringDecoder.decode(byteArrayOf(), 119)
                ) != PackageManager.PERMISSION_GRANTED
            )
                permissions.add(TypeTag(ByteStringDecoder.decode(byteArrayOf(), 216)))

            permissions
        }
    }
}
