/*
 * Every field defaults to null, so an instance can be built with no arguments.
 */
package com.eltezo.businessweek.reader.data.model.other

data class ClearBadge (
        var url: String? = null,
        var removeAll: Boolean? = null,
        var tabbarIndex: Int? = null
)
