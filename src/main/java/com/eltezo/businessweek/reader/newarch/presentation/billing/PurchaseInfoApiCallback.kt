/*
 * Handles the purchase-info API response: on return code "0000" it appends titles, subtitles and
 * products to the view model's raw lists, publishes a copy of each to its observable value, and
 * sets the note. Product prices come from the ProductDetails in mSkuHashMap under each product id,
 * taken from a half-price offer for types "9" and "10", else a BillingHelper discount plan, else
 * the last phase of the last offer. Codes "4000", "4010" and "5000" are only logged; other codes
 * are ignored. Raw lists are only appended to here, so published lists also keep entries from
 * earlier calls.
 */
package com.eltezo.businessweek.reader.newarch.presentation.billing

import android.app.Activity
import android.util.Log

import com.android.billingclient.api.ProductDetails
import com.eltezo.businessweek.reader.newarch.data.model.api.PurchaseSubscribeResponse
import com.eltezo.businessweek.reader.newarch.data.model.common.BillingCopywritingSubTitle
import com.eltezo.businessweek.reader.newarch.data.model.common.BillingCopywritingTitle
import com.eltezo.businessweek.reader.newarch.data.model.common.BillingProduct
import com.orhanobut.logger.Logger

/**
 * 处理购买信息 API 的回调
 * 
 * 职责：
 * - 处理 API 响应
 * - 解析标题、副标题、产品等信息
 * - 更新相应的列表
 */
class PurchaseInfoApiCallback(
    private val activity: Activity,
    private val viewModel: BillingViewModel,
    private val productType: String,
) : (PurchaseSubscribeResponse) -> Unit {

    override fun invoke(response: PurchaseSubscribeResponse) {
        val code = response.returnCode
        Logger.d("API loadPurchaseInfoApi() onNext,code=$code")
        when (code) {
            "0000" -> {
                // 成功：更新标题列表
                response.jData?.title?.let { titleList ->
                    titleList.forEach { titleString ->
                        val title = BillingCopywritingTitle(title = titleString)
                        // Appends rather than replaces, so titles from a previous response stay in
                        // the raw list.
                        viewModel.purchaseTitleRaw.add(title)
                    }
                }
                // Publishes a fresh copy so observers get a new list instance; this runs even when
                // jData or title is null, republishing whatever the raw list already holds.
                viewModel.purchaseTitleList.value = viewModel.purchaseTitleRaw.toMutableList()

                // 更新副标题列表
                response.jData?.subtitle?.let { subtitleList ->
                    subtitleList.forEach { subtitleString ->
                        val subtitle = BillingCopywritingSubTitle(subTitle = subtitleString)
                        viewModel.purchaseSubTitleRaw.add(subtitle)
                    }
                }
                viewModel.purchaseSubTitleList.value = viewModel.purchaseSubTitleRaw.toMutableList()

                // 更新产品列表
                response.jData?.products?.let { products ->
                    val tempProductType = productType
                    products.forEach { billingProduct ->
                        billingProduct.productId?.let { viewModel.mSkuIdList.add(it) }
                        // A null id or an id missing from the map gives null, so the product is
                        // not shown: the half-price branch adds nothing and the general branch
                        // below is skipped.
                        val productDetails = viewModel.mSkuHashMap[billingProduct.productId]
                        Log.d("test", "mPurchasedList: ${viewModel.mPurchasedList}")
                        // 类型 9、10 只取 half-price 优惠方案的价格
                        if (!tempProductType.isNullOrEmpty() &&
                            (tempProductType == "9" || tempProductType == "10")
                        ) {
                            val offerList =
                                productDetails?.subscriptionOfferDetails?.filter { offerDetails ->
                                    offerDetails.offerId == "half-price"
                                }
                            // The half-price filter only decides whether this branch runs; the
                            // prices below are read from the first offer in
                            // subscriptionOfferDetails.
                            if (offerList != null && offerList.isNotEmpty()) {
                                val pricingPhaseList =
                                    productDetails!!.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList
                                // Type "10" reads the second pricing phase and type "9" the first,
                                // so type "10" needs at least two phases.
                                val index = if (tempProductType == "10") 1 else 0
                                val formatPrice =
                                    pricingPhaseList[index].formattedPrice.replace(".00", "")
                                val price =
                                    pricingPhaseList[index].priceCurrencyCode + formatPrice

                                val product = BillingProduct(
                                    productId = billingProduct.productId,
                                    name = billingProduct.title,
                                    explain = billingProduct.subtitle,
                                    button = billingProduct.buttonText,
                                    bestBargain = billingProduct.recommend,
                                    titleCentralVertical = billingProduct.subtitle != "",
                                    currencyCode = pricingPhaseList[index].priceCurrencyCode,
                                    price = price,
                                    bannerUrl = billingProduct.bannerUrl
                                )
                                viewModel.purchaseProductRaw.add(product)
                            }
                            // Any product already in the raw list, including one added earlier or
                            // by a previous call, makes this product skip the general pricing
                            // below; only while the list is empty does a type "9" or "10" product
                            // without a half-price offer fall through.
                            if (viewModel.purchaseProductRaw.size > 0) {
                                // Acts as continue: moves on to the next product.
                                return@forEach
                            }
                        }

                        if (productDetails != null) {
                            val offerDetails = productDetails.subscriptionOfferDetails
                            // Both stay empty when subscriptionOfferDetails is null, so the
                            // product is still added with an empty price.
                            var currencyCode = ""
                            var originalPrice = ""
                            if (offerDetails != null) {
                                // first() throws if the offer list is empty.
                                Log.d("test", "offerDetails offerId: ${offerDetails.first().offerId}")
                                // Only whether a plan is found and its basePlanId are used; the
                                // prices still come from the first offer.
                                val discountPlan = BillingHelper.getDiscountPlan(productDetails, viewModel.mDiscountOfferId)
                                Log.d("test", "offerDetails mDiscountOfferId: ${viewModel.mDiscountOfferId}")
                                Log.d("test", "offerDetails discountItem: $discountPlan")
                                if (discountPlan != null) {
                                    val pricingPhaseList =
                                        offerDetails[0].pricingPhases.pricingPhaseList
                                    val index = if (tempProductType == "10") 1 else 0
                                    val formatPrice =
                                        pricingPhaseList[index].formattedPrice.replace(".00", "")
                                    // When the phase price is the text 免費, base plans "p1m-2026"
                                    // and "p1y-2026-2" show a fixed amount instead, e.g. "TWD" +
                                    // "$330" gives "TWD$330".
                                    val price = if (discountPlan.basePlanId == "p1m-2026" && formatPrice.equals("免費", ignoreCase = true)) {
                                        pricingPhaseList[index].priceCurrencyCode + "$330"
                                    } else if (discountPlan.basePlanId == "p1y-2026-2" && formatPrice.equals("免費", ignoreCase = true)) {
                                        pricingPhaseList[index].priceCurrencyCode + "$3100"
                                    } else {
                                        pricingPhaseList[index].priceCurrencyCode + formatPrice
                                    }

                                    val product = BillingProduct(
                                        productId = billingProduct.productId,
                                        name = billingProduct.title,
                                        explain = billingProduct.subtitle,
                                        button = billingProduct.buttonText,
                                        bestBargain = billingProduct.recommend,
                                        titleCentralVertical = billingProduct.subtitle != "",
                                        currencyCode = pricingPhaseList[index].priceCurrencyCode,
                                        price = price,
                                        bannerUrl = billingProduct.bannerUrl
                                    )
                                    viewModel.purchaseProductRaw.add(product)
                                    // A discounted product is added once and skips the
                                    // original-price fallback below.
                                    return@forEach
                                }

                                // 这里需要原价
                                if (offerDetails.size > 1) {
                                    val pricingPhaseList =
                                        offerDetails[offerDetails.size - 1].pricingPhases.pricingPhaseList
                                    if (pricingPhaseList.size > 1) {
                                        originalPrice =
                                            pricingPhaseList[pricingPhaseList.size - 1].formattedPrice
                                        currencyCode =
                                            pricingPhaseList[pricingPhaseList.size - 1].priceCurrencyCode
                                    } else {
                                        originalPrice = pricingPhaseList[0].formattedPrice
                                        currencyCode = pricingPhaseList[0].priceCurrencyCode
                                    }
                                } else {
                                    val pricingPhaseList =
                                        offerDetails[0].pricingPhases.pricingPhaseList
                                    if (pricingPhaseList.size > 1) {
                                        originalPrice =
                                            pricingPhaseList[pricingPhaseList.size - 1].formattedPrice
                                        currencyCode =
                                            pricingPhaseList[pricingPhaseList.size - 1].priceCurrencyCode
                                    } else {
                                        originalPrice = pricingPhaseList[0].formattedPrice
                                        currencyCode = pricingPhaseList[0].priceCurrencyCode
                                    }
                                }
                            }

                            // E.g. currency "TWD" and original price "$1,490.00" give the price
                            // "TWD$1,490".
                            val formatPrice = originalPrice.replace(".00", "")
                            val price = currencyCode + formatPrice

                            val product = BillingProduct(
                                productId = billingProduct.productId,
                                name = billingProduct.title,
                                explain = billingProduct.subtitle,
                                button = billingProduct.buttonText,
                                bestBargain = billingProduct.recommend,
                                titleCentralVertical = billingProduct.subtitle != "",
                                currencyCode = currencyCode,
                                price = price,
                                bannerUrl = billingProduct.bannerUrl
                            )
                            viewModel.purchaseProductRaw.add(product)
                        }
                    }
                }
                // Published even when products is null, carrying over any earlier raw entries.
                viewModel.purchaseProductList.value = viewModel.purchaseProductRaw.toMutableList()

                // 更新 note 信息
                viewModel.note.value = response.jData?.attention?.replace("\\n", "\n")
            }

            "4000" -> {
                // Error codes only log; no view model list or value is changed.
                Logger.e("取得後台內購商品資訊列表的API回傳 returnCode=4000, parameter_failed:參數錯誤")
            }

            "4010" -> {
                Logger.e("取得後台內購商品資訊列表的API回傳 returnCode=4010, unauthorized:未登入")
            }

            "5000" -> {
                Logger.e("取得後台內購商品資訊列表的API回傳 returnCode=5000, failed:系統錯誤")
            }
        }
    }
}
