/*
 * Bottom sheet that shows the media picker rows from DialogMediaPickerMenuBinding, passes each tap
 * to the listener and then dismisses itself. The video row is shown and wired only when
 * isAllowUploadVideo is true, and cancel just dismisses.
 */
package com.eltezo.businessweek.reader.newarch.utils.media

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.eltezo.businessweek.reader.databinding.DialogMediaPickerMenuBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Custom bottom sheet dialog including these selections:
 *  1. pick photo
 *  2. pick video (only when allowed)
 *  3. take picture
 *  4. cancel dialog
 */
class CustomMediaPickerMenuDialog(context: Context, isAllowUploadVideo: Boolean) : BottomSheetDialog(context) {
    /**
     * Assign this before showing the sheet; while it is null, taps on the rows still dismiss the
     * sheet but notify nobody.
     */
    var listener: IOnMediaPickerItemClickListener? = null
    private val mBinding: DialogMediaPickerMenuBinding

    init {
        mBinding = DialogMediaPickerMenuBinding.inflate(LayoutInflater.from(context)).apply {
            rlPickPhoto.setOnClickListener {
                listener?.onPickPhotoClicked()
                dismiss()
            }
            // When video upload is disallowed, the row is hidden with GONE and gets no click
            // handler.
            if (isAllowUploadVideo) {
                rlPickVideo.visibility = View.VISIBLE
                rlPickVideo.setOnClickListener {
                    listener?.onPickVideoClicked()
                    dismiss()
                }
            } else {
                rlPickVideo.visibility = View.GONE
            }
            rlTakePicture.setOnClickListener {
                listener?.onTakePictureClicked()
                dismiss()
            }
            tvCancel.setOnClickListener {
                dismiss()
            }
        }
        setContentView(mBinding.root)
    }
}
