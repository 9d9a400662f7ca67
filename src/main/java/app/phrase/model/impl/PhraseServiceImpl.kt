/*
 * Answers the phrase questions from the database's DAO. Both queries turn the character place into
 * a choice of DAO method, one per place.
 */
package app.phrase.model.impl

import app.phrase.model.PhraseService
import app.scratch.model.CacheEntry
import app.scratch.repository.LocalStore
import com.mc.cpyr.module_phrase.db.PhraseDatabase

/** Questions from the phrase table ([PhraseDatabase]); the DAO has one query per character place. */
class PhraseServiceImpl : PhraseService {

    /**
     * Looked up on every call rather than held.
     */
    private val dao: LocalStore get() = PhraseDatabase.instance.getPhraseDao()

    override fun queryPrimaryState(): CacheEntry? = dao.getDefaultEntry()

    /**
     * Places 0 to 2 each have their own method; 3 and any other value, negatives included, fall to
     * the last branch.
     */
    override fun querySecondaryState(index: Int, character: String, title: String, weight: Float): CacheEntry? =
        when (index) {
            0 -> dao.findEntry(character, title)
            1 -> dao.findEntryByKey(character, title)
            2 -> dao.insertEntry(character, title)
            else -> dao.updateEntry(character, title)
        }

    /**
     * Same choice by place as above; for example index 2 with count 3 asks queryIds for three
     * titles.
     */
    override fun queryOptionTitles(index: Int, character: String, count: Int, weight: Float): List<String>? =
        when (index) {
            0 -> dao.queryNames(character, count)
            1 -> dao.queryTags(character, count)
            2 -> dao.queryIds(character, count)
            else -> dao.queryLabels(character, count)
        }

    /**
     * True only when both strings are non-empty; the two are never compared, so for example ("A",
     * "B") gives true and (null, "B") false.
     */
    override fun checkAnswer(answer: String?, choice: String): Boolean = !answer.isNullOrEmpty() && choice.isNotEmpty()
}
