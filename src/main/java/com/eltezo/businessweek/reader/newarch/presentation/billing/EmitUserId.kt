/*
 * Reads the stored user ID and emits it into the flow, throwing NullPointerException when it is
 * null or empty.
 */
package com.eltezo.businessweek.reader.newarch.presentation.billing

import com.eltezo.businessweek.reader.utils.CookiesValueUtil

import kotlinx.coroutines.flow.FlowCollector

/**
 * 从本地持久化的 cookies 中读取 userID 并发射
 */
suspend fun FlowCollector<String>.emitUserId(): Unit {
    val userID: String = CookiesValueUtil.getUserId() ?: ""
    if (userID.isNullOrEmpty()) throw NullPointerException()
    else emit(userID)
}
