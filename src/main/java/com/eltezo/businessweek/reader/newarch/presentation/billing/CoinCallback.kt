/*
 * Single-method callback that hands a BillingCoin to its implementer.
 */
package com.eltezo.businessweek.reader.newarch.presentation.billing

import com.eltezo.businessweek.reader.newarch.data.model.common.BillingCoin

interface CoinCallback {
    fun intoCoinDetail(coin: BillingCoin)
}
