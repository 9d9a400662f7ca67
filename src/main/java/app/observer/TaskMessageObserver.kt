/*
 * Rewrites the status text when the observed tagged value carries true; any other payload,
 * including null, leaves the text as it is.
 */
package app.observer

import androidx.lifecycle.Observer
import api.model.TaggedValue
import app.ad.ui.core.view.databinding.ScenesTaskBinding as TaskScenesBinding
import app.text.StringHelper
import strings.lookup.EncodedStringLookup

class TaskMessageObserver<T>(val fragment: TaskScenesFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val taggedValue = value as TaggedValue<*>
        // Comparing the nullable cast with == true lets only a non-null true through; false or
        // null skips the update.
        if (taggedValue.data as Boolean? == true) {
            val binding = fragment.binding as TaskScenesBinding
            val statusText = binding.statusText
            // The builder starts from the status view, and three parts are then appended in order:
            // the first embedded text, a looked-up string and the last embedded text.
            val builder = StringHelper.newStatusBuilder(byteArrayOf(), 167, statusText)
            // undo the XOR chain of the first embedded text part
            val prefixBytes = byteArrayOf()
            for (i in 23 downTo 1) {
                prefixBytes[i] = (prefixBytes[i].toInt() xor prefixBytes[i - 1].toInt()).toByte()
            }
            prefixBytes[0] = (prefixBytes[0].toInt() xor 196).toByte()
            val builder1 = builder.append(String(prefixBytes, Charsets.UTF_8))
                .append(EncodedStringLookup.lookup(byteArrayOf(), 142))
            // undo the XOR chain of the last embedded text part
            val suffixBytes = byteArrayOf()
            for (i in 29 downTo 1) {
                suffixBytes[i] = (suffixBytes[i].toInt() xor suffixBytes[i - 1].toInt()).toByte()
            }
            suffixBytes[0] = (suffixBytes[0].toInt() xor 48).toByte()
            // Only the finished string is assigned, so the view changes once per emission.
            statusText.text = builder1.append(String(suffixBytes, Charsets.UTF_8)).toString()
        }
    }
}
