package app.model.state

/**
 * A step of the connecting dialog: its [type] (1 to 3), its text, its state [level] (1 running, 2 failed,
 * 3 done) and the row that shows it ([flags]).
 */
class ItemDescriptor(
    val type: Int,
    val iconRes: String,
    var level: Int = 1,
    var flags: Int = 0
)
