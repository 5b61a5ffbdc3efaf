/*
 * Feeds BillingCopywritingSubTitle rows into a RecyclerView through data binding, and gives each
 * row the same BillingViewModel and lifecycle owner. Rows come from its own titles list, not from
 * ListAdapter's internal list. setData swaps that list in without any refresh, while updateList
 * diffs the old and new contents, rewrites titles in place and dispatches the changes. submitList
 * still hands ListAdapter a copy, but onBindViewHolder and getItemCount read only titles.
 */
package com.eltezo.businessweek.reader.newarch.presentation.billing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.eltezo.businessweek.reader.databinding.ItemPurchaseSubTitleBinding
import com.eltezo.businessweek.reader.newarch.data.model.common.BillingCopywritingSubTitle

class BillingCopywritingSubTitleListAdapter constructor(private val viewLifecycleOwner: LifecycleOwner, private val viewModel: BillingViewModel) :
    ListAdapter<BillingCopywritingSubTitle, BillingCopywritingSubTitleListAdapter.ViewHolder>(
        DiffCallback
    ) {
    private var titles: MutableList<BillingCopywritingSubTitle> = ArrayList()
    fun setData(titles: List<BillingCopywritingSubTitle>?) {
        // Keeps the caller's list object itself, so later updateList calls clear and refill that
        // same object; nothing is notified, so the view only changes on the next refresh.
        this.titles = titles as MutableList<BillingCopywritingSubTitle>
    }

    fun getData(): MutableList<BillingCopywritingSubTitle> {
        return titles
    }

    override fun submitList(list: List<BillingCopywritingSubTitle>?) {
        // Passes ListAdapter a copy so later edits to the caller's list don't change what it diffs
        // against; null clears ListAdapter's list.
        super.submitList(list?.let { ArrayList(it) })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPurchaseSubTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = titles[position]
        holder.bind(item,viewLifecycleOwner,viewModel)
    }

    override fun getItemCount(): Int {
        return titles.size
    }

    fun updateList(titles: MutableList<BillingCopywritingSubTitle>) {
        // The diff must run before clear, because MyDiffCallback holds this.titles itself and not
        // a copy. Clearing first would leave the old side empty. For example, old [A, B] and new
        // [B, C] give a removal of A and an insertion of C, and B is kept.
        val diffResult = DiffUtil.calculateDiff(MyDiffCallback(this.titles, titles))
        this.titles.clear()
        this.titles.addAll(titles)
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Both checks use ==, so DiffUtil never reports an item as changed in place: an item either
     * matches or counts as removed and reinserted.
     */
    private object DiffCallback :
        DiffUtil.ItemCallback<BillingCopywritingSubTitle>() {
        override fun areItemsTheSame(oldItem: BillingCopywritingSubTitle, newItem: BillingCopywritingSubTitle): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: BillingCopywritingSubTitle, newItem: BillingCopywritingSubTitle): Boolean {
            return oldItem == newItem
        }
    }

    private class MyDiffCallback(
        private val oldList: MutableList<BillingCopywritingSubTitle>,
        private val newList: MutableList<BillingCopywritingSubTitle>
    ) :
        DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition] // 判断是否为同一项
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition] // 判断内容是否相同
        }
    }

    inner class ViewHolder(private val binding: ItemPurchaseSubTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BillingCopywritingSubTitle, viewLifecycleOwner: LifecycleOwner, viewModel: BillingViewModel) {
            // The lifecycle owner lets LiveData bound in the row layout update it, and
            // executePendingBindings applies the values at once so the row is laid out with them.
            binding.lifecycleOwner = viewLifecycleOwner
            binding.copywritingTitle = item
            binding.viewModel = viewModel
            binding.executePendingBindings()
        }
    }
}
