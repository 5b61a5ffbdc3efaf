// Stand-in for the Banner library's BannerViewHolder (com.ms:banner), which the registry does not serve.
package com.ms.banner.holder;

import android.content.Context;
import android.view.View;

/**
 * Builds the view of one banner page from its data.
 */
public interface BannerViewHolder<T> {
    View createView(Context context, int position, T data);
}
