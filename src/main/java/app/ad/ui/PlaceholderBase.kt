/*
 * Abstract class with no members, usable only as a supertype.
 */
package app.ad.ui

abstract class PlaceholderBase
