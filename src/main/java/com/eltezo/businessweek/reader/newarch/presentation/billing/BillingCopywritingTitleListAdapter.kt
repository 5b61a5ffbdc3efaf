/*
 * Shows BillingCopywritingTitle rows in a RecyclerView. Each row is data-bound to its item, the
 * shared BillingViewModel and the view lifecycle owner. The adapter counts and binds rows from its
 * private titles list. setData replaces that list silently, and updateList diffs it against a new
 * one, refills it in place and then notifies RecyclerView. ListAdapter's own list, filled by
 * submitList, is not read when binding.
 */
package com.eltezo.businessweek.reader.newarch.presentation.billing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.eltezo.businessweek.reader.databinding.ItemPurchaseTitleBinding
import com.eltezo.businessweek.reader.newarch.data.model.common.BillingCopywritingTitle

class BillingCopywritingTitleListAdapter constructor(private val viewLifecycleOwner: LifecycleOwner, private val viewModel: BillingViewModel) :
    ListAdapter<BillingCopywritingTitle, BillingCopywritingTitleListAdapter.ViewHolder>(
        DiffCallback
    ) {
    private var titles: MutableList<BillingCopywritingTitle> = ArrayList()
    fun setData(titles: List<BillingCopywritingTitle>?) {
        // Stores the caller's list object and does not copy it, so updateList later empties and
        // refills the caller's list as well; no change is dispatched here.
        this.titles = titles as MutableList<BillingCopywritingTitle>
    }

    fun getData(): MutableList<BillingCopywritingTitle> {
        return titles
    }

    override fun submitList(list: List<BillingCopywritingTitle>?) {
        // A copy is submitted so ListAdapter's diff isn't disturbed if the caller keeps editing
        // its list.
        super.submitList(list?.let { ArrayList(it) })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPurchaseTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Indexes titles directly, so position has to fall within the count from getItemCount.
        val item = titles[position]
        holder.bind(item,viewLifecycleOwner,viewModel)
    }

    override fun getItemCount(): Int {
        return titles.size
    }

    fun updateList(titles: MutableList<BillingCopywritingTitle>) {
        // calculateDiff reads this.titles before it is cleared; reversing these steps would
        // compare an empty old list. For example, old [X] and new [X, Y] give a single insertion
        // at index 1.
        val diffResult = DiffUtil.calculateDiff(MyDiffCallback(this.titles, titles))
        this.titles.clear()
        this.titles.addAll(titles)
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Identity and content both use ==, so a row is either kept unchanged or replaced by a remove
     * and an insert, never updated in place.
     */
    private object DiffCallback :
        DiffUtil.ItemCallback<BillingCopywritingTitle>() {
        override fun areItemsTheSame(oldItem: BillingCopywritingTitle, newItem: BillingCopywritingTitle): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: BillingCopywritingTitle, newItem: BillingCopywritingTitle): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Applies the same equality rule to two lists by index, for the one-off calculateDiff in
     * updateList.
     */
    private class MyDiffCallback(
        private val oldList: MutableList<BillingCopywritingTitle>,
        private val newList: MutableList<BillingCopywritingTitle>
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

    inner class ViewHolder(private val binding: ItemPurchaseTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BillingCopywritingTitle, viewLifecycleOwner: LifecycleOwner, viewModel: BillingViewModel) {
            // Binding the lifecycle owner lets LiveData fields in the row layout refresh it, and
            // executePendingBindings pushes the values before the row is drawn.
            binding.lifecycleOwner = viewLifecycleOwner
            binding.copywritingTitle = item
            binding.viewModel = viewModel
            binding.executePendingBindings()
        }
    }
}
