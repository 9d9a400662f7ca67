/*
 * Declares four integer limits that every AppConfig also exposes.
 */
package app.core.api

interface Limits {
    val minCount: Int
    val maxCount: Int
    val timeout: Int
    val pageSize: Int
}
