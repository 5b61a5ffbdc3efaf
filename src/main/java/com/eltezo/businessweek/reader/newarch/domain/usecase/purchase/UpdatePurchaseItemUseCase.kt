/*
 * Update use case that forwards an order ID, start and expiry times and the upload-to-server flag
 * unchanged to PurchasesRepository.updatePurchaseItem.
 */
package com.eltezo.businessweek.reader.newarch.domain.usecase.purchase

import com.eltezo.businessweek.reader.newarch.domain.repository.PurchasesRepository

class UpdatePurchaseItemUseCase(private val purchasesRepository: PurchasesRepository) {
    fun updatePurchaseItem(orderId: String, startTime: Long, expiryTime: Long, uploadToServer: Boolean){
        purchasesRepository.updatePurchaseItem(orderId, startTime, expiryTime, uploadToServer)
    }
}
