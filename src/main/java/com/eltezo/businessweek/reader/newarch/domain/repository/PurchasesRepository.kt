/*
 * Declares storage for purchased items: inserting one and returning a Long, deleting one, and
 * working with records by order id.
 */
package com.eltezo.businessweek.reader.newarch.domain.repository

import com.eltezo.businessweek.reader.newarch.data.model.db.PurchasedItem

interface PurchasesRepository {
    fun savePurchaseItem(item: PurchasedItem): Long
    /**
     * Finds the record by orderId alone and sets its start time, expiry time and upload flag.
     */
    fun updatePurchaseItem(
      orderId: String,
      startTime: Long,
      expiryTime: Long,
      uploadToServer: Boolean
    )
    fun deletePurchaseItem(item: PurchasedItem)
    fun getPurchaseItem(orderId: String)
}
