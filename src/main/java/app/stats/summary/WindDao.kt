/*
 * AdStatusNotifier subclass fixed to the Wind type; it adds no members of its own.
 */
package app.stats.summary

class WindDao : AdStatusNotifier<Wind>()
