/*
 * Wraps one billing page title in a mutable data class with value equality.
 */
package com.eltezo.businessweek.reader.newarch.data.model.common

data class BillingCopywritingTitle(var title: String)
