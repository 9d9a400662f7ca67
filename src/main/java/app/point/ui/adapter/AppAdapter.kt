/*
 * Backs a selectable RecyclerView list of DownloadItem entries, where each row shows an icon, a
 * name, a size and either a formatted timestamp or a last-used age bucket. Selection lives in an
 * AppManagerViewModel scoped to the hosting AppManagerActivity, keyed by taskId, so the adapter
 * and anything else sharing that ViewModel see the same checked state. The row listeners receive
 * the adapter and the row position. Callers register a callback through one of the setListener
 * overloads, call updateTotalSize or refreshSelection after selection changes, and call
 * uninstallSelected to fire one intent per selected item.
 */
package app.point.ui.adapter

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.cleaner.module.cleanup.appmanager.adapter.AdapterCallCallBack
import app.context.AppContext
import app.manager.install.adapter.listener.OnPageSelectedListener
import app.download.log.DebugLogger
import app.download.model.AppInfoRepository
import app.download.model.DownloadItem
import app.main.download.manager.selection.viewmodel.AppManagerViewModel
import app.point.R
import lib.strings.StringDecoder
import app.util.strings.codec.DecodedStringBuilder
import strings.cipher.StringCipher
import th.z.q.AppManagerActivity
import java.io.File
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AppAdapter(items: Set<DownloadItem>, val activity: Activity, noUseTime: Boolean) :
    RecyclerView.Adapter<AppAdapter.ViewHolder>() {

    /**
     * Single internal callback type that every public listener style is adapted into, so the row
     * listeners only need this one.
     */
    fun interface SelectionListener {
        fun onSelectionChanged(position: Int)
    }

    interface ItemSelectionListener {
        fun onItemSelect(position: Int, selectedCount: Int)
    }

    // An item's click tells the listener the item's position and how many items are selected
    fun setListener(callback: AdapterCallCallBack) {
        // Each overload replaces the previous listener, so only the last registered callback is
        // notified. The selected count is computed at call time, not when the listener is set.
        listener = SelectionListener { callback.onDataLoadFinish(it, selectedCount()) }
    }

    fun setListener(callback: ItemSelectionListener) {
        listener = SelectionListener { callback.onItemSelect(it, selectedCount()) }
    }

    fun setListener(callback: OnPageSelectedListener) {
        listener = SelectionListener { callback.onPageSelected(it) }
    }

    /**
     * Counts only items whose taskId maps to true, so map entries left over from items no longer
     * in the set are ignored.
     */
    private fun selectedCount() = items.count { selectionState.selectionMap[it.taskId] == true }

    /** Shows the selection again after it changed outside the list. */
    fun refreshSelection() {
        updateTotalSize()
        notifyDataSetChanged()
    }

    @JvmField
    var items: Set<DownloadItem>
    val selectionState: AppManagerViewModel
    /**
     * Reading this before any setListener call throws UninitializedPropertyAccessException.
     */
    lateinit var listener: SelectionListener
    var showLastUsed: Boolean
    /**
     * Sum of fileSize over all items, not only selected ones. The selected sum is kept in the
     * ViewModel instead.
     */
    var totalSize = BigDecimal(0L)

    init {
        this.showLastUsed = noUseTime
        this.items = items

        // The cast throws ClassCastException if the adapter is given any other Activity type.
        // Using the activity as owner keeps the ViewModel alive across adapter instances.
        selectionState = ViewModelProvider(activity as AppManagerActivity)[AppManagerViewModel::class.java]

        // Every initial item starts unchecked, which overwrites any earlier selection for the same
        // taskId in the shared map.
        for (item in this.items) {
            selectionState.selectionMap[item.taskId] = false
            totalSize = totalSize.add(BigDecimal(item.fileSize))
        }

        activity.packageManager
    }

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView
        val name: TextView
        val lastUsed: TextView
        val size: TextView
        val checkBox: CheckBox

        init {
            icon = view.findViewById(R.id.iv_appIcon)
            name = view.findViewById(R.id.tv_appName)
            lastUsed = view.findViewById(R.id.tv_appNoUseTime)
            size = view.findViewById(R.id.tv_appSize)
            checkBox = view.findViewById(R.id.app_select)
        }
    }

    override fun getItemCount(): Int {
        return if (items.isNotEmpty()) items.size else 0
    }

    /**
     * Recomputes the selected total from scratch rather than adjusting it incrementally, so it
     * stays correct however the selection changed. Because it sets LiveData.value, it must run on
     * the main thread.
     */
    fun updateTotalSize() {
        selectionState.totalSizeData.value = BigDecimal(0L)

        for (item in this.items) {
            if (selectionState.selectionMap[item.taskId] == true) {
                selectionState.totalSizeData.value =
                    selectionState.totalSizeData.value?.add(BigDecimal(item.fileSize))
            }
        }

        // Produces null when the total is null. Otherwise the text is a decoded prefix, the short
        // formatted size, and a decoded suffix.
        selectionState.uninstallSizeText.value = (selectionState.totalSizeData.value?.let {
            val builder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 67))
                .append(Formatter.formatShortFileSize(AppContext.applicationContext, it.toLong()))
            DecodedStringBuilder.appendDecoded(byteArrayOf(), 189, builder)
        })
    }

    /**
     * Mutates the caller's set by dropping zero-size items before storing it. Selection entries
     * are not reset here, so taskIds seen before keep their checked state.
     */
    fun setItems(items: MutableSet<DownloadItem>) {
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().fileSize == 0L) {
                iterator.remove()
            }
        }

        this.totalSize = BigDecimal(0L)
        for (item in items) {
            totalSize = totalSize.add(BigDecimal(item.fileSize))
        }
        this.items = items
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The items are a Set, so elementAt walks the iteration order on each bind. Positions are
        // only meaningful while that order is stable.
        val item = items.elementAt(position)
        holder.icon.setImageDrawable(item.iconDrawable)
        holder.name.text = item.fileName
        val lastUsed = AppInfoRepository.getLastUsed(activity, item.taskId)

        when {
            showLastUsed -> {
                var content = ""
                if (item.downloadedBytes != 0L) {
                    // A fixed locale keeps the formatted text independent of the device language.
                    // A downloadedBytes value of 0 leaves the text empty.
                    val format = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 107), Locale.CHINA)
                    val dateText = format.format(Date(item.downloadedBytes))
                    content = if (dateText.contains(StringCipher.decode(byteArrayOf(), 181))) {
                        StringCipher.decode(byteArrayOf(), 227)
                    } else {
                        format.format(Date(item.downloadedBytes))
                    }
                }
                holder.lastUsed.text = content
            }

            lastUsed == null -> {
                holder.lastUsed.text = StringDecoder.decode(byteArrayOf(), 74)
            }

            else -> {
                // Time elapsed since the app was last used, bucketed into days, months and years
                val elapsed = System.currentTimeMillis() - lastUsed
                // Integer division truncates. For example, 10 days elapsed gives months 0 and
                // hours 240, which takes the day-count text, while 45 days gives months 1.
                val weeks = elapsed / 604800000
                val min = elapsed / 60000
                val hours = elapsed / 3600000
                val days = elapsed / 86400000
                val months = (days / 30).toInt()
                holder.lastUsed.text = when {
                    // Checked before the elapsed test, so a stored 0 gets its own text instead of
                    // an age of decades.
                    lastUsed == 0L -> {
                        StringCipher.decode(byteArrayOf(), 239)
                    }

                    elapsed < 0 -> {
                        StringDecoder.decode(byteArrayOf(), 101)
                    }

                    months == 0 -> {
                        if (hours.toInt() < 24) {
                            StringDecoder.decode(byteArrayOf(), 159)
                        } else {
                            DecodedStringBuilder.appendDecodedSuffix(
                                byteArrayOf(), 163, StringBuilder().append(days.toInt())
                            )
                        }
                    }

                    months in 1..11 -> {
                        DecodedStringBuilder.appendDecodedSuffix(
                            byteArrayOf(), 251, StringBuilder().append("").append(months)
                        )
                    }

                    // months == 12 covers days 360 to 389, so this splits that range at exactly
                    // 365 days. Anything from 390 days on falls to the else branch.
                    months == 12 -> {
                        if (days.toInt() < 365) {
                            DecodedStringBuilder.appendDecoded(
                                byteArrayOf(), 165, StringBuilder().append("").append(months)
                            )
                        } else if (days.toInt() == 365) {
                            StringCipher.decode(byteArrayOf(), 238)
                        } else {
                            StringDecoder.decode(byteArrayOf(), 163)
                        }
                    }

                    else -> {
                        StringCipher.decode(byteArrayOf(), 177)
                    }
                }
            }
        }

        // The size shown is read from the file on disk at bind time, not from item.fileSize, and
        // it is blank when there is no path.
        holder.size.text = if (!TextUtils.isEmpty(item.filePath)) {
            Formatter.formatShortFileSize(
                AppContext.applicationContext,
                File(item.filePath).length()
            )
        } else {
            ""
        }

        // android.icu.text.SimpleDateFormat exists only from API 24, so the debug log is skipped
        // on older devices.
        if (Build.VERSION.SDK_INT >= 24) {
            DebugLogger.logMessage(
                StringDecoder.decode(byteArrayOf(), 59),
                "${StringDecoder.decode(byteArrayOf(), 82)}${item.fileName}" +
                        "${StringDecoder.decode(byteArrayOf(), 227)}${StringDecoder.decode(byteArrayOf(), 207)}" +
                        "${item.taskId}${StringDecoder.decode(byteArrayOf(), 216)}" +
                        "${StringCipher.decode(byteArrayOf(), 235)}$lastUsed" +
                        "${StringDecoder.decode(byteArrayOf(), 138)}" +
                        "${StringCipher.decode(byteArrayOf(), 249)}" +
                        if (lastUsed != null) {
                            android.icu.text.SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 121)).format(
                                lastUsed
                            )
                        } else {
                            null
                        }
            )
        }

        // The listener is detached before isChecked is set, so a recycled row's old listener does
        // not fire for this item's state.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.isChecked = selectionState.selectionMap[item.taskId] == true
        holder.checkBox.setOnCheckedChangeListener(PointCheckedChangeListener(this, position))
        holder.itemView.setOnClickListener(
            PointItemClickListener(
                this,
                position
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.cleanup_item_app_manager, parent, false)
        return ViewHolder(v)
    }

    /**
     * Starts one activity per selected item, building its data URI from a decoded prefix plus the
     * taskId. The selection map is left unchanged here.
     */
    fun uninstallSelected() {
        var count = 0
        for (item in items) {
            if (selectionState.selectionMap[item.taskId] == true) {
                val taskId = item.taskId

                val intent = Intent()
                intent.action = StringDecoder.decode(byteArrayOf(), 203)

                val uri = Uri.parse(StringCipher.decode(byteArrayOf(), 59) + taskId)
                intent.data = uri

                ContextCompat.startActivity(activity, intent, null)
                count++
            }
        }
        notifyDataSetChanged()
        // uninstallEnabled is only ever set to true here, and when nothing is selected the user
        // gets a toast instead.
        if (count > 0) {
            selectionState.uninstallEnabled.value = true
        }
        if (count == 0) {
            Toast.makeText(activity, StringCipher.decode(byteArrayOf(), 57), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The id equals the position, so it changes whenever items shift.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


}
