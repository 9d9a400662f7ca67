/*
 * Both forms pass the task list on as items.
 */
package app.battery.popup

import app.data.dao.NamedTask
import app.data.dao.SectionGroup

/** The named form that the popups call [SectionGroup] in: its steps as [tasks]. */
fun SectionGroup(title: String, subtitle: String, tasks: List<NamedTask>?) =
    SectionGroup(title, subtitle, items = tasks)

/**
 * The vararg only makes this signature differ from the one above; a plain positional call picks
 * the one above.
 */
fun SectionGroup(title: String, type: String, buttons: List<NamedTask>?, vararg none: Unit) =
    SectionGroup(title, type, items = buttons)
