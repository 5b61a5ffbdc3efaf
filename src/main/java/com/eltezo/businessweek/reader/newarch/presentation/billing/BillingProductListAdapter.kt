/*
 * Shows billing products as RecyclerView rows, each bound through data binding to its product and
 * the shared BillingViewModel. Row count and bound items both come from the titles list passed to
 * setData, not from the list given to submitList. Tapping a row's subscribe text stores that row's
 * position in the view model and sends tracking data built from the product id and price. For
 * products whose bestBargain is false and that have a banner URL, the banner is fetched with Glide
 * on an IO coroutine and then shown on the main thread.
 */
package com.eltezo.businessweek.reader.newarch.presentation.billing

import android.graphics.Bitmap
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.eltezo.businessweek.reader.databinding.ItemPurchaseProductBinding
import com.eltezo.businessweek.reader.newarch.data.model.common.BillingProduct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BillingProductListAdapter(
    private val viewLifecycleOwner: LifecycleOwner,
    private val viewModel: BillingViewModel
) : ListAdapter<BillingProduct, BillingProductListAdapter.ViewHolder>(DiffCallback) {

    /**
     * Source for getItemCount and onBindViewHolder; it starts empty, so the adapter reports 0 rows
     * until setData is called.
     */
    private var titles: List<BillingProduct>

    init {
        titles = emptyList()
    }

    /**
     * Only replaces the reference; no notify call is made here, so the caller decides when rows
     * are redrawn.
     */
    fun setData(titles: List<BillingProduct>) {
        this.titles = titles
    }

    /**
     * toMutableList hands the differ a new list instance rather than the caller's own list.
     */
    override fun submitList(list: List<BillingProduct>?) = super.submitList(list?.toMutableList())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemPurchaseProductBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(titles[position], viewLifecycleOwner, viewModel, position)
    }

    override fun getItemCount(): Int = titles.size

    /**
     * Example: price "$1,299.00" becomes "1299.00"; tracking is sent only when both the product id
     * and the cleaned price are non-null.
     */
    private fun processDataTracking(position: Int) {
        val mProductId = titles[position].productId
        val mPrice = titles[position].price?.replace("$", "")?.replace(",", "")
        if (mProductId != null && mPrice != null) viewModel.sendUleApiSubscribe(mProductId, mPrice)
    }

    /**
     * Both checks use equals, so an item whose compared fields change is treated as a different
     * item rather than an updated one.
     */
    private object DiffCallback : DiffUtil.ItemCallback<BillingProduct>() {
        override fun areItemsTheSame(oldItem: BillingProduct, newItem: BillingProduct) =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: BillingProduct, newItem: BillingProduct) =
            oldItem == newItem
    }

    inner class ViewHolder(private val binding: ItemPurchaseProductBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: BillingProduct,
            viewLifecycleOwner: LifecycleOwner,
            viewModel: BillingViewModel,
            position: Int
        ) {
            with(binding) {
                this.lifecycleOwner = viewLifecycleOwner
                this.product = item
                this.viewModel = viewModel
                executePendingBindings()
                textSubscribe.setOnClickListener {
                    // The position is captured when the row is bound, not when it is clicked.
                    viewModel.mSkuSelectedPosition.value = position
                    processDataTracking(position)
                }

                // The banner loads only when bestBargain is explicitly false; a null value skips
                // it.
                if (item.bestBargain == false && !item.bannerUrl.isNullOrEmpty()) {
                    Log.d("test", "item bannerUrl: ${item.bannerUrl}")
                    // Glide's submit().get() blocks, so the download runs on IO and only the view
                    // changes switch to Main.
                    CoroutineScope(Dispatchers.IO).launch {
                        try {
                            val bitmap = downloadImage(item.bannerUrl!!)
                            withContext(Dispatchers.Main) {
                                imageBestPrice.setImageBitmap(bitmap)
                                imageBestPrice.visibility = View.VISIBLE
                            }
                        } catch (e: Exception) {
                            // On failure the stack trace is printed and imageBestPrice is left as
                            // it was.
                            e.printStackTrace()
                        }
                    }
                }

            }
        }

        // Blocking load; must be called off the main thread.
        private fun downloadImage(url: String): Bitmap {
            val futureTarget =
                Glide.with(binding.root.context)
                    .asBitmap()
                    .load(url)
                    .submit()
            return futureTarget.get()
        }
    }
}
