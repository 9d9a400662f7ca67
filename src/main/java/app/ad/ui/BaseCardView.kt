/*
 * Abstract NewsItemBinding base with no members of its own; subclasses provide the implementation.
 */
package app.ad.ui

abstract class BaseCardView : NewsItemBinding
