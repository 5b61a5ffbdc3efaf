/*
 * Base RecyclerView view holder whose subclasses fill their item view from the adapter position
 * passed to onBind.
 */
package com.eltezo.businessweek.reader.other.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void onBind(int position);

}
