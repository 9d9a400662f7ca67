/*
 * Formats a pair as first=second; for example, ("a", "b") becomes a=b.
 */
package app.device.report.upload

val PairFormatter: (Pair<String, String>) -> String = { "${it.first}=${it.second}" }
