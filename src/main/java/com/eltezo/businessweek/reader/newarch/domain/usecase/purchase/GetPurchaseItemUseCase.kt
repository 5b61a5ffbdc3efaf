/*
 * Lookup use case that hands an order ID to PurchasesRepository.getPurchaseItem and adds nothing
 * of its own.
 */
package com.eltezo.businessweek.reader.newarch.domain.usecase.purchase

import com.eltezo.businessweek.reader.newarch.domain.repository.PurchasesRepository

class GetPurchaseItemUseCase(private val purchasesRepository: PurchasesRepository) {
    fun getPurchaseItem(orderId: String){
        purchasesRepository.getPurchaseItem(orderId)
    }
}
