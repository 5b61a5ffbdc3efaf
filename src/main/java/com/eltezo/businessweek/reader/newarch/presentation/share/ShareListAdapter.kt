/*
 * Grid adapter that renders share items and turns a tap into a collapse request plus a listener
 * callback. It binds and counts from its own list, set through data, while submitList still runs
 * ListAdapter's diff to produce change notifications. updateList diffs and replaces that same list
 * directly.
 */
package com.eltezo.businessweek.reader.newarch.presentation.share

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.eltezo.businessweek.reader.databinding.ItemShareBinding
import com.eltezo.businessweek.reader.newarch.data.model.common.ShareData
import com.eltezo.businessweek.reader.newarch.utils.ext.loadSvgUrl

class ShareListAdapter(private val context: Context,
                       private val viewLifecycleOwner: LifecycleOwner,
                       private val viewModel: ShareViewModel,
                       private val shareListener: OnShareListener)
    : ListAdapter<ShareData, ShareListAdapter.ViewHolder>(DiffCallback) {

    private var items: MutableList<ShareData> = mutableListOf()

    var data: List<ShareData>?
        get() = items
        set(list) {
            // The setter casts, so the list passed in must already be a MutableList; it is kept as
            // is, not copied.
            items = list as MutableList<ShareData>
        }

    override fun submitList(list: List<ShareData>?) {
        // A fresh ArrayList each time means ListAdapter never receives the same instance twice,
        // which it would otherwise treat as no change.
        super.submitList(list?.let { ArrayList(it) })
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemShareBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], viewLifecycleOwner, viewModel)
        // position is captured at bind time; a tap first asks the sheet to collapse, then forwards
        // the item's fields.
        holder.itemView.setOnClickListener {
            viewModel.collapseClick()
            items[position].run {
                shareListener.shareWegrow(url, isOpenLink, appBehavior, appBehaviorValue)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ViewHolder(private val binding: ItemShareBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ShareData, viewLifecycleOwner: LifecycleOwner, viewModel: ShareViewModel) {
            binding.apply {
                lifecycleOwner = viewLifecycleOwner
                share = item
                this.viewModel = viewModel
            }.executePendingBindings()
            // Color.parseColor throws IllegalArgumentException for an unparsable value, so
            // textColor must be a valid colour such as "#RRGGBB".
            binding.textTitle.setTextColor(Color.parseColor(item.textColor))
            item.icon?.let { binding.imageIcon.loadSvgUrl(context, it) }
        }
    }
    /**
     * Both checks use ShareData equality, so any changed field shows as a removal plus an
     * insertion rather than an in-place update.
     */
    private object DiffCallback : DiffUtil.ItemCallback<ShareData>() {
        override fun areItemsTheSame(
            oldItem: ShareData,
            newItem: ShareData
        ) = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: ShareData,
            newItem: ShareData
        ) = oldItem == newItem
    }


    private fun processDataTracking(shareListPosition: Int) {
    }
    fun updateList(items: List<ShareData>) {
        // The diff is computed before clearing because MyDiffCallback holds this.items itself as
        // its old list; after clear and addAll both sides would hold the new items.
        val diffResult = DiffUtil.calculateDiff(MyDiffCallback(this.items, items))
        this.items.clear()
        this.items.addAll(items)
        diffResult.dispatchUpdatesTo(this)
    }

    private class MyDiffCallback(private val oldList: List<ShareData>, private val newList: List<ShareData>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
