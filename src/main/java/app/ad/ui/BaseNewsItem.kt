/*
 * Abstract NewsItemBinding base with no members; all behavior comes from subclasses.
 */
package app.ad.ui

abstract class BaseNewsItem : NewsItemBinding
