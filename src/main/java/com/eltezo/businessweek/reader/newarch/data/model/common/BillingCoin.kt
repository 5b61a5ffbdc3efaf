/*
 * Holds one item's product ID, price, currency code and display text as a mutable value.
 */
package com.eltezo.businessweek.reader.newarch.data.model.common

/**
 * All eleven properties are nullable and none has a default, so callers must pass each one.
 */
data class BillingCoin(
  var productId: String?,
  var name: String?,
  var explain: String?,
  var button: String?,
  var bestBargain: Boolean?,
  var titleCentralVertical: Boolean?,
  var currencyCode: String?,
  var price: String?,
  var imageUrl: String?,
  var description: String?,
  var notice: String?
)
