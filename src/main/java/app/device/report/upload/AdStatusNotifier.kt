package app.device.report.upload

/** Orders the report's name=value pairs by name. */
class AdStatusNotifier : Comparator<Pair<String, String>> {
    override fun compare(a: Pair<String, String>, b: Pair<String, String>): Int = a.first.compareTo(b.first)
}
