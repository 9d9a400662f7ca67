/*
 * StateHolder variant built from an owner and a PageState.
 */
package app.core.page.state

import com.tz.gg.thrid.kuaishou.PageState

class PageFragmentState(owner: Any, state: PageState) : StateHolder(owner)
