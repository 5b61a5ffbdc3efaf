/*
 * Shows a grid of device photos or videos for the user to pick from, and returns the picks to the
 * caller as a parcelable list. initData reads the mode, earlier picks, photo cap and video limits
 * from the intent, then loads media through the view model on a worker thread. initView builds the
 * grid, and setObserver ties the view model's live lists to the grid, the add button and the
 * toolbar count. Video cell clicks pass through onItemClick, which turns away videos over the
 * limits with a dialog. Tapping add copies the view model's selection into the result intent and
 * finishes.
 */
package com.eltezo.businessweek.reader.newarch.utils.media

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.GridLayoutManager
import com.eltezo.businessweek.reader.R
import com.eltezo.businessweek.reader.databinding.ActivityMediaPickerBinding
import com.eltezo.businessweek.reader.newarch.presentation.BaseActivity
import com.eltezo.businessweek.reader.newarch.utils.FileUtil
import java.io.IOException

/**
 * The activity is its own adapter click listener, so every cell click is checked by onItemClick
 * before the adapter acts on the Boolean it returns.
 */
@Deprecated("MediaPickerActivity is deprecated")
class MediaPickerActivity : BaseActivity<ActivityMediaPickerBinding, MediaPickerViewModel>(MediaPickerViewModel(Application())), MediaPickerListAdapter.OnItemClickListener {

    companion object {
        const val EXTRA_KEY_MEDIA_PICK_MODE = "media_pick_mode"
        const val EXTRA_KEY_PICKED_MEDIA_FILE_INFOS = "picked_media_file_infos"
        const val EXTRA_KEY_SELECTED_PHOTO_COUNT = "selected_photo_count"
        const val MEDIA_GALLERY_SPAN_COUNT = 3
        const val MEDIA_GALLERY_MARGIN = 3
        const val MAX_SELECTED_VIDEO_COUNT = 1
        const val MAX_SELECTED_PHOTO_COUNT = 10
        const val REQUEST_MEDIA_PICK_PHOTO = 1011
        const val REQUEST_MEDIA_PICK_VIDEO = 1012
        const val MAX_SELECTABLE_VIDEO_LEN_IN_SEC = 30
        /**
         * Evaluates to 30 * 1000 = 30000L.
         */
        const val VIDEO_LENGTH_MAX_LIMIT = MAX_SELECTABLE_VIDEO_LEN_IN_SEC
            .times(1000).toLong()

        const val EXTRA_KEY_PICK_VIDEO_DURATION = "pick_video_duration"
        const val EXTRA_KEY_PICK_VIDEO_DATA_SIZE = "pick_video_data_size"
        const val EXTRA_KEY_MEDIA_PICK_UPLOAD_VIDEO_LENGTH_LIMIT = "media_pick_upload_video_length_limit"
        const val EXTRA_KEY_NOTIFICATION_PERMISSION = "notification_permission"
    }

    /**
     * Starts at the cap of 10 and is replaced only by a positive count from the intent.
     */
    private var selected_photo_count = MAX_SELECTED_PHOTO_COUNT
    private lateinit var mMediaPickerListAdapter: MediaPickerListAdapter
    /**
     * Both limits stay 0 unless the intent supplies them, because Bundle.getInt returns 0 for a
     * missing key.
     */
    private var videoDurationLimit : Int = 0
    private var videoDataSizeLimit : Int = 0

    override fun layoutId(): Int {
        return R.layout.activity_media_picker
    }

    override fun statusBarColor() : Int {
        return R.color.white
    }

    override fun statusBarTextDarkMode(): Boolean {
        return false
    }

    override fun isFullScreenMode(): Boolean {
        return false
    }

    override fun bindLayoutWithViewModel() {
        dataBinding.viewModel = viewModel
    }

    private var mMediaPickMode: MediaPickMode = MediaPickMode.PHOTO

    override fun initData() {

        // Posted to the main looper so the spinner shows before the loading thread starts.
        Handler(Looper.getMainLooper()).post {
            dataBinding.pbMediaFileList.visibility = View.VISIBLE
        }

        // Falls back to the PHOTO ordinal both when the key is missing and when there are no
        // extras at all.
        val pickMode = intent?.extras?.getInt(
            EXTRA_KEY_MEDIA_PICK_MODE, MediaPickMode.PHOTO.ordinal
        )?: MediaPickMode.PHOTO.ordinal
        mMediaPickMode = MediaPickMode.valueOf(pickMode)

        val pickedMediaFileInfos = intent?.extras?.getParcelableArrayList<MediaFileInfo>(EXTRA_KEY_PICKED_MEDIA_FILE_INFOS)?: listOf<MediaFileInfo>()

        if (mMediaPickMode == MediaPickMode.PHOTO) {
            // With extras present but the key missing, getInt gives 0, so the check below keeps
            // the default cap of 10.
            val pickedPhotoCount = intent.extras?.getInt(EXTRA_KEY_SELECTED_PHOTO_COUNT)?: MAX_SELECTED_PHOTO_COUNT
            if (pickedPhotoCount > 0)  {
                selected_photo_count = pickedPhotoCount
                viewModel.mSelectedPhotoCount = pickedPhotoCount
            }
            dataBinding.tvToolbarTitle.text = String.format(getString(R.string.photo_picker_title), 0, selected_photo_count)
        } else {
            dataBinding.tvToolbarTitle.text = String.format(getString(R.string.video_picker_title), 0, MAX_SELECTED_VIDEO_COUNT)
        }

        videoDurationLimit = intent?.extras?.getInt(EXTRA_KEY_PICK_VIDEO_DURATION)?:0
        videoDataSizeLimit = intent?.extras?.getInt(EXTRA_KEY_PICK_VIDEO_DATA_SIZE)?:0


        // Loading runs off the main thread, so the callback posts back to the main looper to touch
        // the view. When result is false, the spinner stays visible.
        Thread {
            viewModel.loadMediaFile(mMediaPickMode, pickedMediaFileInfos) { result ->
                if (result) {
                    Handler(Looper.getMainLooper()).post {
                        dataBinding.pbMediaFileList.visibility = View.GONE
                    }
                }
            }
        }.start()

    }

    override fun initView() {
        dataBinding.rvMediaFileList.apply {
            setLayoutManager(GridLayoutManager(this@MediaPickerActivity, MEDIA_GALLERY_SPAN_COUNT))
             // The adapter gets the mode's value at this point, so a later reassignment of
             // mMediaPickMode does not reach it.
             mMediaPickerListAdapter = MediaPickerListAdapter(
                 activity = this@MediaPickerActivity,
                 mViewModel = viewModel,
                 mPickMode = mMediaPickMode,
                 listener = this@MediaPickerActivity
             )
            adapter = mMediaPickerListAdapter
            setHasFixedSize(true)
        }

    }

    override fun getBundleExtras(extras: Bundle) {}

    /**
     * Uses mMediaPickerListAdapter, so initView must already have run, or the lateinit access
     * throws.
     */
    override fun setObserver() {
        viewModel.mediaFiles.observe(this) {
            mMediaPickerListAdapter.submitList(it)
        }
        viewModel.selectedMediaFileInfos.observe(this) {
            // The add button is disabled whenever the selection is null or empty, and addFile
            // relies on that.
            if (it.isNullOrEmpty()) {
                dataBinding.tvAddMedia.isEnabled = false
                dataBinding.tvAddMedia.setTextColor(getColor(R.color.bg_btn_send_post_disabled))
            } else {
                dataBinding.tvAddMedia.isEnabled = true
                dataBinding.tvAddMedia.setTextColor(getColor(R.color.bg_btn_send_post_enabled))
            }
            if (mMediaPickMode == MediaPickMode.PHOTO) {
                // The first number counts current picks and the second is the cap. For example, 2
                // picks against a cap of 5 fill the title with 2 and 5.
                dataBinding.tvToolbarTitle.text = String.format(getString(R.string.photo_picker_title), it.size, selected_photo_count)
            } else {
                dataBinding.tvToolbarTitle.text = String.format(getString(R.string.video_picker_title), it.size, MAX_SELECTED_VIDEO_COUNT)
            }
            // Selection changes do not resubmit the list, so every cell is rebound to refresh its
            // selected state.
            mMediaPickerListAdapter.notifyDataSetChanged()
        }
        viewModel.clickListener.set(View.OnClickListener {
            when(it.id) {
                R.id.iv_close -> { finish() }
                R.id.tv_add_media -> { addFile() }
            }
        })
    }

    private fun addFile() {
        val intent = Intent()
        val bundle = Bundle()
        val fileInfos = ArrayList<MediaFileInfo>()
        // The non-null assertion holds because the button that calls this is enabled only for a
        // non-empty selection. The copy into an ArrayList is needed because putParcelableArrayList
        // takes an ArrayList.
        fileInfos.addAll(viewModel.selectedMediaFileInfos.value!!)
        bundle.putParcelableArrayList(EXTRA_KEY_PICKED_MEDIA_FILE_INFOS, fileInfos)
        intent.putExtras(bundle)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    @Throws(IOException::class)
    fun getVideoLength(context: Context, fileUri: Uri): Long {
        // Throws if the source reports no duration; the retriever is released either way.
        return FileUtil.getVideoLength(context, fileUri)
    }

    /**
     * Compares the length from FileUtil with videoDurationLimit as it stands, with no division. A
     * limit of 0 rejects any positive length.
     */
    @Throws(IOException::class)
    private fun isVideoLengthValid(context: Context, uri: Uri): Boolean {
        val videoLength = getVideoLength(context, uri)
        return videoLength <= videoDurationLimit
    }

    override fun onItemClick(view: View, mediaFileInfo: MediaFileInfo): Boolean {
        // media type 3 is video
        if (mediaFileInfo.mediaType == 3) {
            val file = mediaFileInfo.file!!
            // Integer division truncates: 16,777,215 bytes gives 15, so a file just under 16 MB
            // passes a limit of 15.
            val fileSizeInMB = file.length() / 1024 / 1024
            Log.d("onItemClick","fileSizeInMB: $fileSizeInMB")
            Log.d("onItemClick","videoDurationLimit: $videoDurationLimit")
            Log.d("onItemClick","videoDataSizeLimit: $videoDataSizeLimit")

            // The duration limit is divided by 1000 before the comparison, so 30000 becomes 30.
            // When no limits came in the intent, both are 0, so any video with a positive duration
            // or at least 1 MB is rejected.
            if (mediaFileInfo.videoDuration > videoDurationLimit/1000 || fileSizeInMB > videoDataSizeLimit) {
                try {
                    val stringFormat = this.resources.getString(R.string.pick_video_out_of_limit)
                    // The same division by 1000 is used for the message, so the dialog shows the
                    // limit that was actually checked.
                    val description = String.format(stringFormat, (videoDurationLimit / 1000).toString(), videoDataSizeLimit.toString())
                    val dialog = AlertDialog.Builder(this).setTitle("")
                        .setMessage(description)
                        .setPositiveButton(this.resources.getString(R.string.confirm)) { dialog, which ->
                            dialog.dismiss()
                        }.create()
                        dialog.show()
                        // getButton returns the button only after show(), so the color is set
                        // after the dialog is displayed.
                        val positiveButton: Button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                        positiveButton.visibility = View.VISIBLE
                        Log.d("onItemClick","positiveButton.text: ${positiveButton.text}")
                        Log.d("onItemClick","positiveButton.text: ${positiveButton.textColors}")
                        positiveButton.setTextColor(this.resources.getColor(R.color.general_black,null))
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                return false
            }
        }
        // Photos, and videos within both limits, are always accepted here.
        return true
    }


}
