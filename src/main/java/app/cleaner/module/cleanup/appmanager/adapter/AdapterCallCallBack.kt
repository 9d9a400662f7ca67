/*
 * Has one abstract method, so Java code can implement it with a lambda.
 */
package app.cleaner.module.cleanup.appmanager.adapter

/** Told by the app list when an item is selected: the list ([type]: the item's position) and how many are selected ([size]). */
interface AdapterCallCallBack {
    fun onDataLoadFinish(type: Int, size: Int)
}
