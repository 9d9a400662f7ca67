/*
 * Bundles a context, cache key, ad policy and persistence flag.
 */
package app.ad.ui

import android.content.Context
import app.ad.model.AdConfig

class CacheConfig(
    val activity: Context,
    val cacheKey: String,
    val policy: AdConfig,
    val persistent: Boolean,
)
