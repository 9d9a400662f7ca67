/*
 * Callback contract for receiving a new width and height in integers.
 */
package permission.dialog

interface SizeChangeListener {

    fun onSizeChanged(width: Int, height: Int)
}
