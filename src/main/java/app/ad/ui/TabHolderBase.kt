/*
 * Abstract base for tab holders, implementing Receiver and adding nothing.
 */
package app.ad.ui

abstract class TabHolderBase : Receiver
