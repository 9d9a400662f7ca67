/*
 * Binds ranked host rows for a RecyclerView: each row shows an icon and title, then a loading
 * spinner, a rank with a colour-banded delay label, or a red failure state. onCreateViewHolder
 * inflates the row layout, and bindData picks one of these three states from the adapter's
 * showDelay flag and the item's revision and rank. showLoading and bindFailure each set the same
 * rank, delay and progress views, so any state can replace another on a recycled row.
 */
package app.scenes.delay.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import codec.text.TextDecoder
import app.core.scenes.R
import app.junk.databinding.HostDelayBinding
import app.parcel.model.RankedItem
import app.ui.base3.BaseBindingAdapter
import lib.strings.StringDecoder

class HostDelayAdapter : BaseBindingAdapter<RankedItem>() {
  /**
   * Read when a row is bound: while false, every row shows the loading state whatever its
   * revision, and bindFailure checks it again to hide the delay label.
   */
  var showDelay: Boolean = false

  // Greener for low delays, redder for high ones; anything outside 0..500 is red.
  fun delayColor(delay: Int, view: View): Int {
    val res = view.context.resources
    return when (delay) {
      in 0..30 -> ResourcesCompat.getColor(res, R.color.green_15b464, null)
      in 31..50 -> ResourcesCompat.getColor(res, R.color.green_60c48b, null)
      in 51..100 -> ResourcesCompat.getColor(res, R.color.green_7acc9c, null)
      in 101..200 -> ResourcesCompat.getColor(res, R.color.red_f59285, null)
      in 201..500 -> ResourcesCompat.getColor(res, R.color.red_f47f6f, null)
      else -> ResourcesCompat.getColor(res, R.color.textRed, null)
    }
  }

  override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
    return HostDelayViewHolder(
      layoutInflater.inflate(R.layout.scenes_item_host_delay, parent, false)
    )
  }

  inner class HostDelayViewHolder(itemView: View) : BindingViewHolder(itemView) {
    override fun bindData(data: Any) {
      val info = data as RankedItem
      // The cast narrows binding for the rest of the method; a binding of any other type throws
      // ClassCastException.
      binding as HostDelayBinding
      binding.iconView.setImageResource(info.code)
      binding.titleView.setText(info.title)
      if (!showDelay) {
        showLoading()
      } else {
        // Revision 1 shows loading, revision 2 shows the rank only if it is non-negative, and
        // every other revision goes to bindFailure.
        when (info.revision) {
          1 -> showLoading()
          2 -> {
            if (info.rank > -1) {
              val rank = info.rank
              // The label text follows the same bands as delayColor, so text and colour match; for
              // example, rank 120 takes the 101..200 entry for both.
              binding.delayView.text = when {
                rank < 0 -> TextDecoder.decode(byteArrayOf(), 176)
                rank in 0..30 -> TextDecoder.decode(byteArrayOf(), 75)
                rank in 31..50 -> StringDecoder.decode(byteArrayOf(), 194)
                rank in 51..100 -> StringDecoder.decode(byteArrayOf(), 230)
                rank in 101..200 -> TextDecoder.decode(byteArrayOf(), 157)
                rank in 201..500 -> TextDecoder.decode(byteArrayOf(), 127)
                else -> TextDecoder.decode(byteArrayOf(), 105)
              }
              binding.delayView.visibility = View.VISIBLE
              binding.delayView.setTextColor(delayColor(info.rank, binding.delayView))
              binding.delayView.background = null

              // A recycled row may still show the spinner or red failure text from an earlier
              // bind, so each view's visibility and colour is set again here.
              binding.progressBar.visibility = View.GONE
              binding.rankView.text = info.rank.toString()
              binding.rankView.setTextColor(
                ResourcesCompat.getColor(binding.rankView.resources, R.color.primaryTextColor, null)
              )
              binding.rankView.visibility = View.VISIBLE
            } else {
              bindFailure(info)
            }
          }
          else -> {
            bindFailure(info)
          }
        }
      }
    }

    /**
     * The delay label appears only when showDelay is set, coloured by delayColor, so a negative
     * rank gets textRed there too.
     */
    fun bindFailure(info: RankedItem) {
      binding as HostDelayBinding
      if (showDelay) {
        binding.delayView.text = TextDecoder.decode(byteArrayOf(), 103)
        binding.delayView.visibility = View.VISIBLE
        binding.delayView.setTextColor(delayColor(info.rank, binding.delayView))
      } else {
        binding.delayView.visibility = View.GONE
      }
      binding.progressBar.visibility = View.GONE
      binding.rankView.text = TextDecoder.decode(byteArrayOf(), 241)
      binding.rankView.setTextColor(
        ResourcesCompat.getColor(binding.rankView.resources, R.color.textRed, null)
      )
      binding.rankView.visibility = View.VISIBLE
    }

    /**
     * Leaves delayView INVISIBLE rather than GONE, so the row keeps its space while the spinner
     * shows.
     */
    fun showLoading() {
      binding as HostDelayBinding
      binding.delayView.visibility = View.INVISIBLE
      binding.progressBar.visibility = View.VISIBLE
      binding.rankView.text = TextDecoder.decode(byteArrayOf(), 137)
      binding.rankView.setTextColor(
        ResourcesCompat.getColor(binding.rankView.resources, R.color.primaryTextColor, null)
      )
    }
  }
}
