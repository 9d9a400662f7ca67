/*
 * Abstract base for Receiver implementations; declares no members of its own.
 */
package app.ad.ui

abstract class BaseCallback : Receiver
