/*
 * Lists four update states: forced, suggested, normal and error.
 */
package com.common.updatelibrary

// 定義更新狀態的枚舉
enum class UpdateStatus {
    FORCE_UPDATE,
    SUGGEST_UPDATE,
    NORMAL,
    ERROR
}
