/*
 * Save use case that passes a PurchasedItem unchanged to PurchasesRepository.savePurchaseItem,
 * with no validation or extra steps.
 */
package com.eltezo.businessweek.reader.newarch.domain.usecase.purchase

import com.eltezo.businessweek.reader.newarch.data.model.db.PurchasedItem
import com.eltezo.businessweek.reader.newarch.domain.repository.PurchasesRepository

class SavePurchaseItemUseCase(private val purchasesRepository: PurchasesRepository) {
    fun savePurchaseItem(item: PurchasedItem){
        purchasesRepository.savePurchaseItem(item)
    }
}
