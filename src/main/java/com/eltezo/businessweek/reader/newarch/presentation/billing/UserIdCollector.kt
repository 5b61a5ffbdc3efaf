/*
 * Writes each user ID emitted into this collector to the view model's userId value, replacing the
 * previous one.
 */
package com.eltezo.businessweek.reader.newarch.presentation.billing

import kotlinx.coroutines.flow.FlowCollector

/**
 * userId 订阅者：接收 userId 并更新 ViewModel
 */
class UserIdCollector(
    private val viewModel: BillingViewModel,
) : FlowCollector<String> {

    override suspend fun emit(userId: String) {
        viewModel.userId.value = userId
    }
}
