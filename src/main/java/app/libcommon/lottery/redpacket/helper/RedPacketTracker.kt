/*
 * Holds one process-wide stage that only advanceStage can change, since its setter is private.
 */
package app.libcommon.lottery.redpacket.helper

/** Which of the wheel's award videos the user is at: none yet, the first, the second (the award dialog reports by it). */
object RedPacketTracker {

    enum class Stage { NONE, FIRST, SECOND }

    var stage = Stage.NONE
        private set

    /** A video showed: on to the next stage (the last one stays). */
    fun advanceStage() {
        // From SECOND, ordinal 2 plus 1 gives 3, which is capped at size 3 minus 1, so the stage
        // stays SECOND.
        stage = Stage.values()[minOf(stage.ordinal + 1, Stage.values().size - 1)]
    }
}
