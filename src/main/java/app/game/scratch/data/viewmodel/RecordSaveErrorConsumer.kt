/*
 * A shared singleton that writes the error's text through a Logger tagged with this class's simple
 * name.
 */
package app.game.scratch.data.viewmodel

import app.log.Logger
import io.reactivex.rxjava3.functions.Consumer

/** The scratch card's record could not be saved: logged. */
object RecordSaveErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Logger.tag(RecordSaveErrorConsumer::class.java.simpleName).d(error.toString())
    }
}
