/*
 * Callbacks for a share sheet: one shows it with items, one handles a tapped item's link fields.
 */
package com.eltezo.businessweek.reader.newarch.presentation.share

import com.eltezo.businessweek.reader.newarch.data.model.common.ShareData

interface OnShareListener {
    fun showBottomSharePage(data: List<ShareData>)
    fun shareWegrow(url: String?, isOpenLink: Boolean?, appBehavior: String?, appBehaviorValue: String?)
}
