/*
 * Logs one fixed error line when fetching the user ID fails; the throwable is ignored.
 */
package com.eltezo.businessweek.reader.newarch.presentation.billing

import com.orhanobut.logger.Logger

import kotlinx.coroutines.flow.FlowCollector

/**
 * 记录获取 userID 失败
 */
suspend fun FlowCollector<String>.logUserIdFetchFailure(e: Throwable) {
    Logger.e("從cookies取得user_id失敗")
}
