/*
 * Callback that reports the position of the clicked item in a list.
 */
package com.eltezo.businessweek.reader.other;

public interface OnItemClickListener {
    void onItemClick(int position);
}
