/*
 * Holds the string names for getting and setting a force-update value.
 */
package com.common.updatelibrary

/**
 * 更新相關的常數設定
 */
object UpdateConstants {
    const val JS_GET_FORCE_UPDATE = "getForceUpdate"
    const val JS_SET_FORCE_UPDATE = "setForceUpdate"
}
