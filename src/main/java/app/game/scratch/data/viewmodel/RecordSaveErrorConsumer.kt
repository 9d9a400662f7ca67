package app.game.scratch.data.viewmodel

import app.log.Logger
import io.reactivex.rxjava3.functions.Consumer

/** The record could not be saved: logged. */
object RecordSaveErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Logger.tag(ScratchersViewModel::class.java.simpleName).d(error.toString())
    }
}
