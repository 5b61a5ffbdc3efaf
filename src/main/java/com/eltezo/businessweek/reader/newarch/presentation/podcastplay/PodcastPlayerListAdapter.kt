/*
 * Shows podcast items in a RecyclerView through ListAdapter, which diffs each submitted list
 * against the last one. Each row is inflated with data binding and handed the lifecycle owner, the
 * item and the view model, and its image is loaded from the item's image URL. Tapping a row always
 * closes the player page, then reopens it for that item when the item has the fields it needs. A
 * second list kept through setData and getData is stored apart and is not what the rows are bound
 * from.
 */
package com.eltezo.businessweek.reader.newarch.presentation.podcastplay

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.eltezo.businessweek.reader.databinding.ItemPodcastPlayerBinding
import com.eltezo.businessweek.reader.newarch.data.model.db.PodcastItem
import com.eltezo.businessweek.reader.newarch.presentation.podcastalbum.OnPlaylistListener
import com.eltezo.businessweek.reader.newarch.utils.ext.loadUrl

/**
 * Rows are bound from the lists passed to submitList, which DiffCallback diffs.
 */
class PodcastPlayerListAdapter(
    private val viewLifecycleOwner: LifecycleOwner,
    private val viewModel: PodcastPlayerViewModel,
    val playlistListener: OnPlaylistListener
) : ListAdapter<PodcastItem, PodcastPlayerListAdapter.ViewHolder>(DiffCallback) {

    /**
     * Separate from ListAdapter's current list: getItem and the row count never read it, so
     * setData alone changes nothing on screen.
     */
    private var podcasts: List<PodcastItem> = arrayListOf()

    fun getData() = podcasts

    fun setData(podcasts: List<PodcastItem>) {
        this.podcasts = podcasts
    }

    override fun submitList(list: List<PodcastItem>?) {
        // Wrapping in a new ArrayList makes every submission a different instance; ListAdapter
        // ignores a resubmitted instance identical to the current one, so in-place edits to a
        // reused list would otherwise never be diffed. A null list stays null and clears the rows.
        super.submitList(list?.let { ArrayList(it) })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemPodcastPlayerBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), viewLifecycleOwner, viewModel)
    }

    private object DiffCallback : DiffUtil.ItemCallback<PodcastItem>() {
        /**
         * Matching ids mark the same row, so DiffUtil reports a change or move instead of a
         * removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: PodcastItem, newItem: PodcastItem): Boolean =
            oldItem.id == newItem.id

        /**
         * Rows with equal ids are rebound only when PodcastItem's equals reports a difference.
         */
        override fun areContentsTheSame(
            oldItem: PodcastItem,
            newItem: PodcastItem
        ): Boolean = oldItem == newItem

    }

    inner class ViewHolder(private val binding: ItemPodcastPlayerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: PodcastItem,
            viewLifecycleOwner: LifecycleOwner,
            viewModel: PodcastPlayerViewModel
        ) {
            // Without a lifecycle owner, LiveData used in the layout's expressions would not
            // update the row.
            binding.lifecycleOwner = viewLifecycleOwner
            binding.podcast = item
            binding.viewModel = viewModel
            binding.imageMain.loadUrl(viewModel.mContext, item.image.orEmpty())
            // Applies the bindings now rather than on the next frame, so a recycled row does not
            // briefly show the previous item.
            binding.executePendingBindings()
            itemView.apply {
                setOnClickListener {
                    // Runs on every tap; showPlayerPage follows only when index, categoryId,
                    // albumUrl, albumTitle and traceEvent are all non-null, so a tap on an item
                    // missing any of them just closes the page.
                    playlistListener.closePlayerPage()
                    item.index?.let { index ->
                        item.categoryId?.let { categoryId ->
                            item.albumUrl?.let { albumUrl ->
                                item.albumTitle?.let { albumTitle ->
                                    item.traceEvent?.let { traceEvent ->
                                        playlistListener.showPlayerPage(
                                            index,
                                            categoryId,
                                            albumUrl,
                                            albumTitle,
                                            traceEvent
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
