/*
 * Feeds the coin products to the RecyclerView, binding each row through data binding. Rows are
 * counted and bound from the adapter's own titles list, set by setData or updateList, not from
 * ListAdapter's currentList. A row tap opens that coin's detail through CoinCallback. A tap on a
 * row's subscribe button writes its position into viewModel.mSkuSelectedPosition, which the
 * fragment observes to start the purchase.
 */
package com.eltezo.businessweek.reader.newarch.presentation.billing

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.eltezo.businessweek.reader.R
import com.eltezo.businessweek.reader.databinding.ItemPurchaseCoinBinding
import com.eltezo.businessweek.reader.newarch.data.model.common.BillingCoin
import com.eltezo.businessweek.reader.newarch.utils.ext.loadUrl

class BillingCoinListAdapter(private val context: Context,
                             private val viewLifecycleOwner: LifecycleOwner,
                             private val viewModel: BillingCoinViewModel,
                             private val callback: CoinCallback)
    : ListAdapter<BillingCoin, BillingCoinListAdapter.ViewHolder>(DiffCallback) {

    /**
     * The only source for getItemCount and onBindViewHolder, and empty until setData or updateList
     * fills it.
     */
    private var titles: MutableList<BillingCoin> = ArrayList()

    fun setData(titles: List<BillingCoin>?) {
        // Keeps the caller's list itself rather than a copy. Null, or a list that is not a
        // MutableList, makes this cast throw, which is why the fragment passes toMutableList().
        this.titles = titles as MutableList<BillingCoin>
    }

    fun getData(): List<BillingCoin> {
        return titles
    }

    override fun submitList(list: List<BillingCoin>?) {
        // Hands the differ a copy, so later changes to the caller's list cannot change what it
        // compares.
        super.submitList(list?.let { ArrayList(it) })
    }
    /**
     * Both checks use ==, so an item whose equals result differs is treated as a removal plus an
     * insertion, never as an in-place content change.
     */
    private object DiffCallback : DiffUtil.ItemCallback<BillingCoin>() {
        override fun areItemsTheSame(oldItem: BillingCoin, newItem: BillingCoin): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: BillingCoin, newItem: BillingCoin): Boolean {
            return oldItem == newItem
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPurchaseCoinBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BillingCoinListAdapter.ViewHolder, position: Int) {
        // The click listener captures the position from bind time, and the row's data is read from
        // titles at that index when it is tapped.
        holder.bind(titles[position], viewLifecycleOwner, viewModel, position)
        holder.itemView.setOnClickListener {
            callback.intoCoinDetail(titles[position])
        }
    }

    override fun getItemCount(): Int {
        return titles.size
    }

    fun updateList(titles: List<BillingCoin>) {
        // The diff must be computed before titles is cleared, because MyDiffCallback holds this
        // same list as its old list. For example, old [A, B] and new [B] give one removal at index
        // 0. Clearing first would make the old list empty and produce wrong updates.
        val diffCallback = MyDiffCallback(this.titles, titles)
        val diffResults = DiffUtil.calculateDiff(diffCallback)
        this.titles.clear()
        this.titles.addAll(titles)
        diffResults.dispatchUpdatesTo(this)
    }

    private class MyDiffCallback(private val oldList: List<BillingCoin>,
                                 private val newList: List<BillingCoin>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {return oldList.size}

        override fun getNewListSize(): Int {return newList.size}

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int)
                = oldList[oldItemPosition] == newList[newItemPosition]

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int)
            = oldList[oldItemPosition] == newList[newItemPosition]
    }

    /**
     * Declared inner so bind can use the adapter's context to load the card image.
     */
    inner class ViewHolder(private val binding: ItemPurchaseCoinBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BillingCoin, viewLifecycleOwner: LifecycleOwner, viewModel: BillingCoinViewModel, position: Int) {
            binding.apply {
                this.lifecycleOwner = viewLifecycleOwner
                product = item
                this.viewModel = viewModel
                // Applies the bound values right away, so the row shows its data before it is
                // measured instead of on a later frame.
                executePendingBindings()
            }
            binding.textSubscribe.setOnClickListener {
                // Each tap sets the shared LiveData, and the fragment's observer turns it into a
                // purchase. Tapping the same row again sets the value again, which notifies the
                // observer again.
                viewModel.mSkuSelectedPosition.value = position
            }
            // The image is requested only when imageUrl is non-null, with the normal card drawable
            // shown as placeholder.
            item.imageUrl?.let { binding.imageCard.loadUrl(context, it, R.drawable.img_reading_card_normal) }
        }
    }
}
