/*
 * Lets callers toggle the host's bottom tab and player bar visibility.
 */
package com.eltezo.businessweek.reader.newarch.presentation.main

interface ActivityToolbarCallback {
    fun bottomTabVisibility(visible: Boolean)
    fun playerBarVisibility(visible: Boolean)
}
