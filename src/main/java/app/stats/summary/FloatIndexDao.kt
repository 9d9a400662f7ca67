/*
 * AdStatusNotifier subclass fixed to the Float type; it adds no members of its own.
 */
package app.stats.summary

class FloatIndexDao : AdStatusNotifier<Float>()
