/*
 * Handles the upload-purchase-data API response. It logs the code and product fields and stores
 * them in BillingViewModel on code 0000. For the four listed failure codes it only logs an error.
 * Like RestorePurchaseApiHandler, it is a (PurchaseCompletedResponse) -> Unit function object.
 */
package com.eltezo.businessweek.reader.newarch.presentation.billing

import android.app.Activity

import com.eltezo.businessweek.reader.newarch.data.model.api.PurchaseCompletedResponse
import com.eltezo.businessweek.reader.newarch.data.model.db.ResponsePurchasedData
import com.orhanobut.logger.Logger

internal class UploadPurchaseDataApiHandler(
    private val activity: Activity,
    private val viewModel: BillingViewModel
) : (PurchaseCompletedResponse) -> Unit{
    override fun invoke(response: PurchaseCompletedResponse) {
        val returnMessage = response.returnMessage
        val returnCode = response.returnCode
        val title = response.jData?.productTitle
        val startTime = response.jData?.startTime
        val expiredTime = response.jData?.expiredTime
        Logger.d("API uploadPurchaseDataApi() onNext," +
                "code=$returnCode," +
                " title=$title," +
                "startTime=$startTime," +
                "expiredTime=$expiredTime")
        // Unlisted codes fall through without any effect.
        when (returnCode) {
            "0000" -> {
                // Unlike the restore handler, the data is stored even when jData or its title is
                // null, replacing any earlier value.
                viewModel.mResponsePurchasedData = ResponsePurchasedData(title, startTime, expiredTime)
            }
            "1200" -> {
                Logger.e("API回傳 returnCode=1200, product_not_found:找不到商品")
            }
            "1202" -> {
                Logger.e("API回傳 returnCode=1202, subscription_expired:訂閱已過期")
            }
            "4000" -> {
                Logger.e("API回傳 returnCode=4000, parameter_failed:參數錯誤")
            }
            "5000" -> {
                Logger.e("API回傳 returnCode=5000, failed:系統錯誤")
            }
        }
    }
}
