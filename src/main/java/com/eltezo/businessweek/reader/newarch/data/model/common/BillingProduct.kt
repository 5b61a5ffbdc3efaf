/*
 * Carries the same leading fields as BillingCoin, but has a banner URL in place of the image URL,
 * description and notice.
 */
package com.eltezo.businessweek.reader.newarch.data.model.common

/**
 * Only bannerUrl has a default value, so callers may leave it out.
 */
data class BillingProduct(
  var productId: String?,
  var name: String?,
  var explain: String?,
  var button: String?,
  var bestBargain: Boolean?,
  var titleCentralVertical: Boolean?,
  var currencyCode: String?,
  var price: String?,
  var bannerUrl: String? = ""
)
