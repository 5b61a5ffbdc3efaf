package com.eltezo.businessweek.reader.newarch.presentation.billing

import kotlinx.coroutines.delay

/**
 * 处理 cookies 的 NullPointerException，延迟后重试
 */
suspend fun Throwable.shouldRetryAfterDelay(): Boolean = when (this) {
    is NullPointerException -> {
        // Only NullPointerException, which emitUserId throws for a missing id, is retried, after
        // one second.
        delay(1000)
        true  // 延迟 1 秒后重试
    }

    else -> false
}
