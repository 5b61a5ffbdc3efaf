/*
 * Holds a required tab index and url; neither field accepts null.
 */
package com.eltezo.businessweek.reader.data.model.other

data class GoToTabAndChange (
        var tabIndex: Int,
        var url: String
)
