/*
 * Callback for clearing a url's badge, or all, on a tab.
 */
package com.eltezo.businessweek.reader.newarch.presentation.badge

interface OnBadgeSatusListener {
    fun clearBadge(url: String, removeAll: Boolean, tabbarIndex: Int)
}
