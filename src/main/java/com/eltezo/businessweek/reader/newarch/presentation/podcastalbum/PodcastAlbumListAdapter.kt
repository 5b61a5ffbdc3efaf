/*
 * Shows podcast items in a RecyclerView, one row per item, bound to a data-binding layout with the
 * fragment's lifecycle owner and the album view model. Lists arrive through submitList, which
 * copies them before ListAdapter diffs them against the shown rows, first by id and then by
 * equality. Tapping a row sends its index, category, album URL, album title and trace event to the
 * playlist listener, but only when none of them is null.
 */
package com.eltezo.businessweek.reader.newarch.presentation.podcastalbum

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.eltezo.businessweek.reader.databinding.ItemPodcastAlbumBinding
import com.eltezo.businessweek.reader.newarch.data.model.db.PodcastItem
import com.eltezo.businessweek.reader.newarch.utils.ext.loadUrl

class PodcastAlbumListAdapter(
    private val viewLifecycleOwner: LifecycleOwner,
    private val viewModel: PodcastAlbumViewModel,
    val playlistListener: OnPlaylistListener
) : ListAdapter<PodcastItem, PodcastAlbumListAdapter.ViewHolder>(DiffCallback) {

    /**
     * The list set through setData. Row count and bound items follow the list given to submitList,
     * which is the one the RecyclerView is notified of.
     */
    private var podcasts: List<PodcastItem> = arrayListOf()
    fun getData() = podcasts
    fun setData(podcasts: List<PodcastItem>) {
        this.podcasts = podcasts
    }

    override fun submitList(list: List<PodcastItem>?) {
        // A fresh ArrayList means ListAdapter never sees the same instance twice, so re-submitting
        // a list that was changed in place is still diffed instead of ignored; null clears all
        // rows.
        super.submitList(list?.let { ArrayList(list) })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        ItemPodcastAlbumBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), viewLifecycleOwner, viewModel)
    }

    inner class ViewHolder(private val binding: ItemPodcastAlbumBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: PodcastItem,
            viewLifecycleOwner: LifecycleOwner,
            viewModel: PodcastAlbumViewModel
        ) {
            binding.apply {
                lifecycleOwner = viewLifecycleOwner
                podcast = item
                this.viewModel = viewModel
                // A null image URL becomes an empty string, so loadUrl is still called for every
                // row.
                with(imageMain) { loadUrl(viewModel.mContext, item.image ?: "") }
                // Applies the bindings at once, so the row shows this item before RecyclerView
                // measures it.
                executePendingBindings()
            }
            itemView.setOnClickListener {
                // Each elvis return ends the click with no call when that field is null.
                playlistListener.showPlayerPage(
                    item.index?.toInt() ?: return@setOnClickListener,
                    item.categoryId ?: return@setOnClickListener,
                    item.albumUrl ?: return@setOnClickListener,
                    item.albumTitle ?: return@setOnClickListener,
                    item.traceEvent ?: return@setOnClickListener
                )
            }
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<PodcastItem>() {
        override fun areItemsTheSame(oldItem: PodcastItem, newItem: PodcastItem): Boolean {
            // Matching ids mark the same row; areContentsTheSame then uses equals to decide
            // whether it needs rebinding.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: PodcastItem, newItem: PodcastItem): Boolean {
            return oldItem == newItem
        }
    }
}
