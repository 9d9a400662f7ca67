package app.phrase.model

import app.scratch.model.CacheEntry

/** The idiom game's questions: phrases of four characters and the characters that can stand at a place. */
interface PhraseService {
    /** A phrase to ask about. */
    fun queryPrimaryState(): CacheEntry?

    /** Another phrase than [title] with [character] at place [index] (0..3). */
    fun querySecondaryState(index: Int, character: String, title: String, weight: Float): CacheEntry?

    /** [count] characters other than [character] that stand at place [index] of a phrase. */
    fun queryOptionTitles(index: Int, character: String, count: Int, weight: Float): List<String>?

    /** Whether a choice can be judged: the grid's open cell has its answer ([answer]) and a choice ([choice]) was made. */
    fun checkAnswer(answer: String?, choice: String): Boolean
}
