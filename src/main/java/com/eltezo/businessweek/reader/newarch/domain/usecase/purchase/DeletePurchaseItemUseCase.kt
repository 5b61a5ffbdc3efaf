/*
 * Delete use case that passes a PurchasedItem straight to PurchasesRepository.deletePurchaseItem
 * and adds no checks or logic of its own.
 */
package com.eltezo.businessweek.reader.newarch.domain.usecase.purchase

import com.eltezo.businessweek.reader.newarch.data.model.db.PurchasedItem
import com.eltezo.businessweek.reader.newarch.domain.repository.PurchasesRepository

class DeletePurchaseItemUseCase(private val purchasesRepository: PurchasesRepository) {
    fun deletePurchaseItem(item: PurchasedItem){
        purchasesRepository.deletePurchaseItem(item)
    }
}
