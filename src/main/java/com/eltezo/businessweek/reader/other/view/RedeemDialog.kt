/*
 * An AlertDialog whose body is an inflated data-binding layout; callers set title, message and
 * confirm button through setters, then set isRedeemCompleted to swap the input content for a
 * completion message in the same dialog.
 */
package com.eltezo.businessweek.reader.other.view

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.eltezo.businessweek.reader.R
import com.eltezo.businessweek.reader.databinding.DialogRedeemBinding

class RedeemDialog(context: Context) :
    AlertDialog(context) {

    val binding: DialogRedeemBinding

    /**
     * True hides the content layout and shows the completion text, false does the reverse, so
     * exactly one is visible after any assignment.
     */
    var isRedeemCompleted = false
        set(value) {
            field = value
            if (value) {
                binding.llRedeemContentLayout.visibility = View.GONE
                binding.tvRedeemCompleteMsg.visibility = View.VISIBLE
            } else {
                binding.llRedeemContentLayout.visibility = View.VISIBLE
                binding.tvRedeemCompleteMsg.visibility = View.GONE
            }
        }

    var redeemCompleteMsg = ""
        set(value) {
            field = value
            binding.tvRedeemCompleteMsg.text = value
        }

    init {

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.dialog_redeem, null, false
        ) as DialogRedeemBinding

        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        setView(binding.root)
        setCanceledOnTouchOutside(true)
    }
    fun setContent(title: String, msg: String) {
        binding.tvTitle.text=title
        binding.tvMsg.text=msg
    }
    fun setConfirmBtn(title: String, listener: View.OnClickListener?) {
        binding.btnConfirm.text=title
        // Clicks go to the given listener; a null listener leaves the button doing nothing, and
        // the dialog is not dismissed here.
        binding.btnConfirm.setOnClickListener {
            listener?.onClick(it)
        }
    }
}
