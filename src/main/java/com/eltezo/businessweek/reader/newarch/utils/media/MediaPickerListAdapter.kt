/*
 * Shows media files in a grid of square cells, each one third of the screen wide, and binds each
 * MediaFileInfo to an inflated item layout. Selection state is not kept here. Each bind asks
 * MediaPickerViewModel for the file's 1-based selection order and shows a mask and a number when
 * that order is positive. A tap goes first to the OnItemClickListener, and only when it returns
 * true does the adapter ask the view model to toggle the file, using the pick mode given to the
 * constructor.
 */
package com.eltezo.businessweek.reader.newarch.utils.media

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.eltezo.businessweek.reader.R
import com.eltezo.businessweek.reader.databinding.ItemMediaPickerFileBinding
import com.eltezo.businessweek.reader.newarch.utils.CommonUtil
import com.eltezo.businessweek.reader.newarch.utils.glide.GlideUtil

@Deprecated("MediaPickerListAdapter is deprecated")
class MediaPickerListAdapter(val activity: MediaPickerActivity
    , private val mViewModel: MediaPickerViewModel
    , private val mPickMode: MediaPickMode
    , private var listener: OnItemClickListener) : ListAdapter<MediaFileInfo, MediaPickerListAdapter.ViewHolder>(DiffCallback) {

    /**
     * Template for every photo cell. Each bind makes a copy of it, so no two views share one
     * params object.
     */
    private var layoutParams: ConstraintLayout.LayoutParams

    /**
     * Both checks compare by equality, so a file whose fields change is treated as removed and
     * re-added rather than updated in place.
     */
    private object DiffCallback : DiffUtil.ItemCallback<MediaFileInfo>() {
        override fun areItemsTheSame(oldItem: MediaFileInfo, newItem: MediaFileInfo): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: MediaFileInfo, newItem: MediaFileInfo): Boolean = oldItem == newItem
    }

    init {
        // Side of the square cell in pixels. On a 1080-pixel-wide screen this is 1080 / 3 - 1 =
        // 359.
        val len = CommonUtil.getScreenWidth(activity) / 3 - 1
        layoutParams = ConstraintLayout.LayoutParams(len, len)
        // Margins are raw pixels: 3 on the left and right, 2 on the top and bottom.
        layoutParams.setMargins(3, 2, 3, 2)
    }

    interface OnItemClickListener {
        /**
         * Returning true lets the adapter toggle the file's selection. Returning false leaves the
         * selection unchanged.
         */
        fun onItemClick(v: View, mediaFileInfo: MediaFileInfo): Boolean
    }

    inner class ViewHolder(private val context: Context, private val binding: ItemMediaPickerFileBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(viewModel: MediaPickerViewModel, fileInfo: MediaFileInfo) {
            binding.apply {
                GlideUtil.loadUri(context, ivMediaFilePhoto, Uri.parse(fileInfo.uriStr))
                ivMediaFilePhoto.layoutParams = ConstraintLayout.LayoutParams(layoutParams)

                // 0 means not selected. 1 and up is the file's position in the selection list,
                // shown as the badge number.
                val selectedOrd = viewModel.getSelectedOrder(fileInfo)
                if(selectedOrd <= 0) {
                    vSelectedMask.visibility = View.GONE
                    tvMediaFileSelection.text = ""
                    tvMediaFileSelection.setBackgroundResource(R.drawable.bg_media_file_unselected)
                } else {
                    vSelectedMask.visibility = View.VISIBLE
                    tvMediaFileSelection.text = selectedOrd.toString()
                    tvMediaFileSelection.setBackgroundResource(R.drawable.bg_media_file_selected)
                }
                // 3 = video media type
                if(fileInfo.mediaType == 3) {
                    tvVideoLength.visibility = View.VISIBLE
                    tvVideoLength.text = fileInfo.videoLen
                } else {
                    tvVideoLength.visibility = View.GONE
                }
                // Nothing in this adapter calls notify after the toggle, so the badge shown here
                // changes only on a later bind.
                clMediaFile.setOnClickListener {
                    val isSelected = listener?.onItemClick(it, fileInfo) == true
                    if (isSelected) {
                        viewModel.toggleSelectMediaFiles(mPickMode, fileInfo)
                    }
                }
                // Applies the binding changes now rather than on the next frame, so a recycled
                // view does not briefly show another file's state.
                binding.executePendingBindings()
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMediaPickerFileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(parent.context, binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(mViewModel, getItem(position))
}
