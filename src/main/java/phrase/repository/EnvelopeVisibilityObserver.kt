/*
 * Generates one randomized puzzle round as a ScheduleEntry and retries whenever a query returns
 * null. Each attempt picks a random cell of a 4 x 4 grid and fetches a primary state from the
 * primary view model. The chosen column selects the answer title from that state, and the row is
 * passed to the secondary-state and option queries. The grid is filled from both states around the
 * chosen cell. Three option titles plus the answer, inserted at a random position, form the
 * choices.
 */
package phrase.repository

import android.util.Log
import app.util.text.format.StringAppender
import app.support.text.codec.core.ResourceStringDecoder
import app.timing.model.NamedOption
import app.timing.model.ScheduleEntry
import app.timing.model.TaggedEntry
import app.util.text.codec.bytes.ByteStringDecoder
import kotlin.random.Random

class EnvelopeVisibilityObserver (private val repository: ViewModelHolder) {

    suspend operator fun invoke(): ScheduleEntry {
        var state: ScheduleEntry? = null

        /**
         * repeat 直到 state 非空
         */
        while (state == null) {
            // Row and column are each drawn uniformly from 0 to 3 and redrawn on every retry, so a
            // failed attempt does not pin the coordinates.
            val targetRow = (0 until 4).random(Random.Default)
            val col = (0 until 4).random(Random.Default)

            val tag = ByteStringDecoder.decode(byteArrayOf(), 72)
            val message = StringBuilder()
            StringAppender.appendDecoded(byteArrayOf(), 236, message, targetRow)
            StringAppender.appendDecoded(byteArrayOf(), 8, message, col)
            Log.i(tag, message.append(ByteStringDecoder.decode(byteArrayOf(), 139)).append(1f).toString())

            val initialState = repository.getPrimaryViewModel()
                .queryPrimaryState()
            Log.i(ResourceStringDecoder.decode(byteArrayOf(), 237), ResourceStringDecoder.decode(byteArrayOf(), 151) + initialState)
            // A null primary state skips the rest of the attempt, so neither the tab title nor the
            // secondary query is reached.
            if (initialState == null) {
                Log.i(ResourceStringDecoder.decode(byteArrayOf(), 18), ResourceStringDecoder.decode(byteArrayOf(), 118))
                continue
            }
            //随机取出作为答案的 envelopeTabTitle
            val envelopeTabTitle = repository.getTabTitle(initialState, col)
            // The answer is the primary state's tab title at index col; for example, col 2 takes
            // its third title.
            Log.i(ResourceStringDecoder.decode(byteArrayOf(), 101), ByteStringDecoder.decode(byteArrayOf(), 196) + envelopeTabTitle)

            // 根据 envelopeTabTitle 查询得到 tempState
            val tempState = repository.getPrimaryViewModel()
                .querySecondaryState(
                    targetRow,
                    envelopeTabTitle,
                    initialState.title,
                    1f
                )

            Log.i(ResourceStringDecoder.decode(byteArrayOf(), 97), ResourceStringDecoder.decode(byteArrayOf(), 132) + tempState)
            // On a null secondary state only a log is written, and state stays null, so a new
            // attempt starts with fresh coordinates. Otherwise, a null option-title result throws
            // NullPointerException out of invoke instead of retrying.
            if (tempState == null) {
                Log.i(ResourceStringDecoder.decode(byteArrayOf(), 172), ByteStringDecoder.decode(byteArrayOf(), 47))
            }else{
                /**
                 * 上面我们得到了答案，也得到了题目集合，现在我们需要做的是，生成 4 x 4 的答案矩阵。
                 */
                val tabItems = mutableListOf<TaggedEntry>()
                // Entries are appended with i outer and j inner, so cell (i, j) sits at list index
                // i * 4 + j; with col 1 and targetRow 2, the answer is at index 6.
                for (i in 0 until 4) {
                    for (j in 0 until 4) {
                        // Here i equals col, so this title equals envelopeTabTitle, and only this
                        // cell is marked correct.
                        if (i == col && j == targetRow) {
                            tabItems.add(
                                TaggedEntry(
                                    repository.getTabTitle(initialState, i),
                                    correctTag = true
                                )
                            )
                        }else if (i == col) {
                            // The rest of the answer column takes the secondary state's titles,
                            // indexed by j.
                            tabItems.add(
                                TaggedEntry(
                                    repository.getTabTitle(tempState, j)
                                )
                            )
                        }else if (j == targetRow) {
                            // The rest of the target row takes the primary state's titles, indexed
                            // by i.
                            tabItems.add(
                                TaggedEntry(
                                    repository.getTabTitle(initialState, i)
                                )
                            )
                        }else {
                            // Cells outside the chosen row and column get a null title, so 9 of
                            // the 16 entries are empty.
                            tabItems.add(
                                TaggedEntry(
                                    null
                                )
                            )
                        }
                    }
                }
                //封装 Data
                state = ScheduleEntry(
                    anchorRowIndex = targetRow,
                    anchorColIndex = col,
                    primaryState = initialState,
                    secondaryState = tempState,
                    envelopeTabTitle = envelopeTabTitle,
                    tabItems = tabItems,
                    optionItems = (repository.getPrimaryViewModel()
                        .queryOptionTitles(
                            targetRow,
                            envelopeTabTitle,
                            3,
                            1f
                        )
                        ?: throw NullPointerException(ByteStringDecoder.decode(byteArrayOf(), 188)))
                        .let { titles ->
                            titles.mapTo(ArrayList<NamedOption>()) { NamedOption(text = it) }.apply {
                                // 把正确答案插入到随机位置
                                add((0..titles.size).random(Random.Default), NamedOption(text = envelopeTabTitle))
                            }
                        }
                )
            }
        }
        // The loop ends only after state is assigned, so the result is non-null. Its option list
        // is one longer than the queried titles, because the answer goes at an index from 0 to
        // titles.size inclusive.
        return state
    }
}
