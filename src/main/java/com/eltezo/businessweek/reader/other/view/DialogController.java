/*
 * Shows a permission dialog from the dialog_permission layout and reports the user's confirmation
 * through OnAccessListener. create inflates and shows the dialog right away.
 */
package com.eltezo.businessweek.reader.other.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.eltezo.businessweek.reader.R;

public class DialogController {
    private Context context;

    public DialogController(Context context) {
        this.context = context;
    }

    public void create(OnAccessListener onAccess) {
        View dialog = LayoutInflater.from(context).inflate(R.layout.dialog_permission, null);
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setView(dialog)
                .show();
        alertDialog.setCanceledOnTouchOutside(false);
        // Tapping confirm runs the callback before dismissing the dialog; touches outside the
        // dialog do not close it.
        dialog.findViewById(R.id.confirm).setOnClickListener(view -> {
            onAccess.onAccess();
            alertDialog.dismiss();
        });
    }

    public interface OnAccessListener {
        void onAccess();
    }
}
