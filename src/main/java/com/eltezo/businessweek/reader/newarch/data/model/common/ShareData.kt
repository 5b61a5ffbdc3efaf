/*
 * Describes one share entry's label, color, link, icon, visibility flags and sort order.
 */
package com.eltezo.businessweek.reader.newarch.data.model.common

/**
 * The last two properties default to null, and the other eight must be passed, though each may be
 * null.
 */
data class ShareData(
    var type: String?,
    var name: String?,
    var textColor: String?,
    var url: String?,
    var icon: String?,
    var isShow: Boolean?,
    var isOpenLink: Boolean?,
    var order: Int?,
    var appBehavior: String? = null,
    var appBehaviorValue: String? = null
)
