/*
 * Declares a suspending query that returns permissions as TypeTag values.
 */
package peldenia.data.api

import app.parcel.model.TypeTag

interface ToolApi {
//    获取缺少的权限
    suspend fun getMissingPermissions(): List<TypeTag>
}
