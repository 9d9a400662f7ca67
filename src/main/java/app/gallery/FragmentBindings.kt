/*
 * Unchecked casts: a wrong type argument is not caught here, only later where the result is used.
 */
package app.gallery

import app.ui.base3.BaseFragment

// The recycle bin page's binding and view model under the type it reads them as
@Suppress("UNCHECKED_CAST")
fun <B> BaseFragment<*, *>.binding(): B = mBinding as B

@Suppress("UNCHECKED_CAST")
fun <M> BaseFragment<*, *>.model(): M = mModel as M
