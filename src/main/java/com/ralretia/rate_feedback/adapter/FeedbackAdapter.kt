/*
 * Shows feedback reasons from FeedbackDataProvider in a RecyclerView and lets callers prepend more
 * strings. ViewHolder.bind pushes the size and flag values into each row's binding and marks the
 * row at selectedPosition. A tap moves selectedPosition, reports the row to onSelectItem, then
 * rebinds both the new and the old row.
 */
package com.ralretia.rate_feedback.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralretia.rate_feedback.FeedbackDataProvider
import com.ralretia.rate_feedback.databinding.ItemFeedbackBinding
import model.FeedbackItem

internal class FeedbackAdapter(
    context: Context,
    private val multiSelect: Boolean,
    private val iconSize: Int,
    private val textSize: Int,
    val onSelectItem: (Int, Boolean, FeedbackItem) -> Unit
) : RecyclerView.Adapter<FeedbackAdapter.ViewHolder>() {

    private var items: MutableList<FeedbackItem> =
        FeedbackDataProvider.getFeedbackReasons(context).toMutableList()
    /**
     * -1 means nothing is selected yet, so no row shows its icon and the first tap has no old row
     * to refresh.
     */
    private var selectedPosition = -1

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * Clicks call notifyItemChanged with a non-empty payload, which routes here, and the row is
     * simply rebound in full.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFeedbackBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    fun addItems(list: List<String>) {
        // Inserting at index 0 in reverse keeps the given order on top: [a, b] inserts b then a,
        // giving a, b, then the old items.
        list.reversed().forEach {
            items.add(0, FeedbackItem(it))
        }
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ItemFeedbackBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            binding.position = iconSize
            binding.count = textSize
            binding.darkMode = multiSelect
            if (binding.showIcon != (selectedPosition == position)) {
                binding.showIcon = selectedPosition == position
            }

            if (binding.text != items[position].content)
                binding.text = items[position].content

            binding.root.setOnClickListener {
                val old = selectedPosition
                selectedPosition = position
                // The Boolean is true only for the last row in the list.
                onSelectItem(position, position == items.size - 1, items[position])
                notifyItemChanged(position, Any())
                if (old >= 0) {
                    notifyItemChanged(old, Any())
                }
            }

        }
    }
}
