/*
 * Shows a list of playlist items in a RecyclerView through the nested PlaylistAdapter, and lets
 * callers change the voice, the selected row, the loading state and play status, mostly followed
 * by a redraw. The helper's itemList and the adapter's itemList are the same list object, so
 * changes made through the helper appear in the list once it redraws. The selection lives only in
 * the adapter's selectedPosition, which is set by select or by tapping a row, and is read back by
 * getSelectItem and updateItemPlayStatus. The two functions at the end collect entries whose
 * playStatus is 0, either from raw JSON text or from an AudioPlaylistJson.
 */
package com.eltezo.businessweek.reader.service

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eltezo.businessweek.reader.R
import org.json.JSONArray

class AudioPlaylistHelper(context: Context,
                          itemList: MutableList<PlaylistItem>,

                          private val recyclerView: RecyclerView,

                          voiceType: VoiceType = VoiceType.FEMALE,

                          onItemClickListener: OnItemClickListener,
) {
    var itemList: MutableList<PlaylistItem> = itemList
        private set
    /**
     * Starts as FEMALE whatever was passed in; the init block then sets it to the constructor
     * argument.
     */
    private var voiceType: VoiceType = VoiceType.FEMALE

    init {
        recyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter gets the same list instance as the helper, and it stays shared until
        // resetList replaces both.
        val adapter = PlaylistAdapter(context, voiceType, itemList, onItemClickListener)
        this.voiceType = voiceType
        this.itemList = itemList
        recyclerView.adapter = adapter
    }

    /**
     * Redraws every row so that each duration is read again for the new voice.
     */
    fun setVoiceType(type: VoiceType) {
        voiceType = type
        (recyclerView.adapter as PlaylistAdapter).apply {
            this.voiceType = type
            notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addPlaylistItem(item: PlaylistItem) {
        itemList.add(item)
        recyclerView.adapter?.apply {
            notifyDataSetChanged()
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    fun updatePlayInfo(item: PlaylistItem, playedTime: Long) {
        recyclerView.adapter?.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun resetList(list: List<PlaylistItem>) {
        val adapter = recyclerView.adapter as PlaylistAdapter
        // Inside apply, itemList is the adapter's list. The helper's itemList is set to the same
        // list, so addPlaylistItem adds to the list the adapter shows.
        val newList = list.toMutableList()
        this.itemList = newList
        adapter.apply {
            itemList = newList
            notifyDataSetChanged()
        }
        println("After notifyDataSetChanged")
    }

    @SuppressLint("NotifyDataSetChanged")
    fun select(position: Int) {
        Log.d("test", "select position: $position")
        val adapter = recyclerView.adapter as PlaylistAdapter
        adapter.apply {
            selectedPosition = position
            notifyDataSetChanged()
        }
    }

    fun getSelectItem(): PlaylistItem? {
        val adapter = recyclerView.adapter as PlaylistAdapter
        // Returns null when the list is empty, when nothing is selected (-1), or when the
        // selection is past the end, for example after resetList with a shorter list.
        return if(adapter.itemList.isNotEmpty() && adapter.selectedPosition >= 0 && adapter.selectedPosition < adapter.itemList.size) {
            Log.d("test", "select position: ${adapter.selectedPosition}")
            adapter.itemList[adapter.selectedPosition]
        } else {
            null
        }
    }

    fun updateItemPlayStatus(value: Int) {
        try {
            val adapter = recyclerView.adapter as PlaylistAdapter
            // Only the upper bound is checked, so with no selection (-1) the access throws and the
            // catch only prints the trace. There is no redraw here, so the row shows the new
            // status only after some later refresh.
            if (adapter.selectedPosition < adapter.itemList.size) {
                adapter.itemList[adapter.selectedPosition].playStatus = value
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setAudioLoading(isLoading: Boolean) {
        try {
            val adapter = recyclerView.adapter as PlaylistAdapter
            adapter.apply {
                // Only the selected row reacts to this flag in onBindViewHolder.
                isAudioLoading = isLoading
                notifyDataSetChanged()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun interface OnItemClickListener {
        fun onItemClick(view: View, position: Int, item: PlaylistItem): Boolean
    }

    class PlaylistAdapter(
        private val context: Context,
        var voiceType: VoiceType = VoiceType.FEMALE,
        var itemList:  List<PlaylistItem>,
        private val onItemClickListener: OnItemClickListener,
    ) : RecyclerView.Adapter<PlaylistAdapter.ViewHolder>() {

        /**
         * -1 means no row is selected, because no position can match it.
         */
        var selectedPosition = -1
        var isAudioLoading = false

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.tts_audio_playlist_item, parent, false)
            return ViewHolder(view)
        }


        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = itemList[position]
            // Row numbers shown to the user start at 1, so position 0 shows "1".
            holder.tvIndex.text = (position + 1).toString()
            holder.titleTextView.text = item.title
            holder.contentTextView.text = item.content
            holder.playCountTextView.text = item.playingCount.toString() + "次播放"
            // MALE uses durationMale and FEMALE uses durationFemale. Any other VoiceType falls
            // back to duration.
            holder.durationTextView.text = if (voiceType == VoiceType.MALE) {
                formatDuration(item.durationMale)
            } else if (voiceType == VoiceType.FEMALE) {
                formatDuration(item.durationFemale)
            } else {
                formatDuration(item.duration)
            }
            val isSelected = position == selectedPosition
            holder.titleTextView.setTextColor(context.getColor(if (isSelected) R.color.audio_playlist_selected else R.color.white))

            // While loading, the selected row shows only the spinner. Otherwise the selected row
            // shows the icon in place of its number, and other rows show their number.
            if(isAudioLoading && isSelected) {
                holder.tvIndex.visibility = View.INVISIBLE
                holder.ivIndex.visibility = View.INVISIBLE
                holder.pbIndexLoading.visibility = View.VISIBLE
            } else {
                holder.tvIndex.visibility = if (isSelected) View.INVISIBLE else View.VISIBLE
                holder.ivIndex.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
                holder.pbIndexLoading.visibility = View.GONE
            }


            holder.itemView.setOnClickListener { view ->
                val adapterPosition = holder.bindingAdapterPosition
                if(adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = itemList[adapterPosition]
                // The item is marked PLAYING before the listener runs, so the listener sees the
                // new status.
                item.playStatus = ArticleH5status.PLAYING.ordinal // 设置播放状态
                onItemClickListener.onItemClick(view, adapterPosition, item)
                val previousItem = selectedPosition
                selectedPosition = adapterPosition
                // Only the old and new rows are redrawn instead of the whole list.
                notifyItemChanged(previousItem)
                notifyItemChanged(selectedPosition)
            }
        }


        override fun getItemCount() = itemList.size

        private fun formatDuration(durationSeconds: Int): String {
            // 将秒转换为 "分:秒" 的格式
            val minutes = durationSeconds / 60
            val seconds = durationSeconds % 60
            return String.format("%d:%02d", minutes, seconds)
        }

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val ivIndex: ImageView = itemView.findViewById(R.id.ib_index)
            val tvIndex: TextView = itemView.findViewById(R.id.tv_index)
            val pbIndexLoading: ProgressBar = itemView.findViewById(R.id.pb_index_loading)
            val titleTextView: TextView = itemView.findViewById(R.id.titleTextView)
            val contentTextView: TextView = itemView.findViewById(R.id.contentTextView)
            val playCountTextView: TextView = itemView.findViewById(R.id.playCountTextView)
            val durationTextView: TextView = itemView.findViewById(R.id.durationTextView)
        }
    }

    companion object {
        const val DELAYTIME_MILLISECOND_PLAY_PAUSE: Long = 300
        const val DELAYTIME_MILLISECOND_UPDATE_ARTICLE_STATUS: Long = 5000


    }

    // 解析JSON字符串中的所有播放中的声音ID
    fun findPlayingTrackIds(jsonString: String): List<String> {
        val playingIds = mutableListOf<String>()
        try {
            // If parsing fails, the catch keeps the ids already collected and returns them.
            val jsonObject = JSONArray(jsonString)
            for (i in 0 until jsonObject.length()) {
                val playlistItem = jsonObject.getJSONObject(i)
                // optInt returns 0 when playStatus is missing or not numeric, so such entries
                // count as playing.
                if(playlistItem.optInt("playStatus") == 0) {
                    // optString returns an empty string when id is missing, and the check below
                    // skips those entries.
                    val id = playlistItem.optString("id")
                    if(id.isNotEmpty()) {
                        playingIds.add(id)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return playingIds
    }

    // 解析AudioPlaylistJson中的所有播放中的声音ID, 返回的数据是下标
    fun findPlayingTrackIndices(audioPlaylistJson: AudioPlaylistJson): List<Int> {
        // Example: statuses [1, 0, 0] give the indices [1, 2].
        return audioPlaylistJson.playlist.flatMapIndexed { index, playlistItem ->
            if (playlistItem.playStatus == 0) {
                listOf(index) // 返回当前索引
            } else {
                emptyList() // 返回空列表
            }
        }
    }

}
