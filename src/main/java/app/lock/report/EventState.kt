package app.lock.report

/** The lock page's state that its events are reported in. */
class EventState(val name: String)
