/*
 * Declares a one-method callback that receives a tab position and a URL that may be null.
 */
package com.eltezo.businessweek.reader.ui.web

interface WebTabChangeListener {
    fun changeTab(position: Int, url: String?)
}
