/*
 * Wraps a single subtitle string, which can never be null.
 */
package com.eltezo.businessweek.reader.newarch.data.model.common

data class BillingCopywritingSubTitle(var subTitle: String)
