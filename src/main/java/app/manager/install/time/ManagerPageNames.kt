/*
 * Declares aliases only. Each name refers to an existing comparator or fragment type, so the two
 * names can be used interchangeably.
 */
package app.manager.install.time

import app.download.model.DownloadItem

// The install-time page's orders under the names it sorts by: newest first, oldest first
typealias appendStrLongStr = AppFieldComparator<DownloadItem>
typealias LinearBindingBase = SortKeyComparator<DownloadItem>

// The use-frequency page's no-op item listener and its search host
typealias appendAndLogInfoTwo = NoOpPageChangeListener
typealias FilterHost = AppUsageFragment
