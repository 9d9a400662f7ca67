/*
 * Only afterTextChanged acts: once the app list is loaded, it filters the list by name against the
 * typed text and gives every page adapter the matches.
 */
package app.cleaner.feature.cleanup.ui.manager

import android.text.Editable
import android.text.TextWatcher
import app.download.model.DownloadItem
import th.z.q.AppManagerActivity
import java.util.LinkedHashSet
import java.util.Locale

/** Lists, on every page, the apps whose name holds the typed text. */
class SearchTextWatcher(private val activity: AppManagerActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val viewModel = AppManagerActivity.getViewModel(activity)
        // Typing before the list has loaded changes nothing.
        val apps = viewModel.appInfoLiveData.value ?: return
        // Both sides are lowercased with the same locale, so the match ignores case: "cal" matches
        // a name "Calendar".
        val keyword = s?.toString().orEmpty().lowercase(Locale.CHINA)
        for (adapter in viewModel.adapterMap.values) {
            // A fresh LinkedHashSet per adapter keeps the list's order and gives no two adapters
            // the same set.
            adapter.setItems(apps.filterTo(LinkedHashSet<DownloadItem>()) { it.fileName.lowercase(Locale.CHINA).contains(keyword) })
        }
    }
}
