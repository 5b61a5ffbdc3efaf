/*
 * Decides which devices checkDeviceSystemBar pads; only the isSamsung check counts here.
 */
@file:JvmName("SystemBarHelperKt")

package com.eltezo.businessweek.reader.utils

/**
 * 檢查是否為目標設備（三星）
 */
fun isTargetManufacturer(): Boolean {
    return SystemBarHelper.isSamsung()
}
