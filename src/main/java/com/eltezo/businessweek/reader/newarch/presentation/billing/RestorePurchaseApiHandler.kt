/*
 * Turns a restore-purchase API response into dialog state on BillingViewModel. The handler is a
 * function object, so it can be passed wherever a (PurchaseCompletedResponse) -> Unit is expected
 * and is invoked once per response. It reads the return code and the optional jData fields and
 * logs them. It then writes the title, description, button text and re-login flag into the view
 * model's LiveData, and stores the purchased data when a product title is present.
 */
package com.eltezo.businessweek.reader.newarch.presentation.billing

import android.app.Activity

import com.eltezo.businessweek.reader.R
import com.eltezo.businessweek.reader.newarch.data.model.api.PurchaseCompletedResponse
import com.eltezo.businessweek.reader.newarch.data.model.db.ResponsePurchasedData
import com.orhanobut.logger.Logger

internal class RestorePurchaseApiHandler(
    private val activity: Activity,
    private val viewModel: BillingViewModel
) : (PurchaseCompletedResponse) -> Unit{
    override fun invoke(response: PurchaseCompletedResponse) {
        val returnCode = response.returnCode
        val title = response.jData?.productTitle
        val startTime = response.jData?.startTime
        val expiredTime = response.jData?.expiredTime
        Logger.d("API restorePurchaseApi() onNext," +
                "code=$returnCode," +
                "title=$title," +
                "startTime=$startTime," +
                "expiredTime=$expiredTime")
        // Only codes 0000 and 4010 change state; any other code, or a null one, leaves the view
        // model untouched after logging.
        when (returnCode) {
            "0000" -> {
                viewModel.isRestoreLoginNeedReLogin.value = false
                viewModel.restoreLoginTitle.value =
                    activity.getString(R.string.in_app_completed_title_restore_ok)
                viewModel.restoreLoginDescription.value =
                    activity.getString(R.string.in_app_completed_description_restore_ok)
                viewModel.restoreLoginBtnText.value =
                    activity.getString(R.string.in_app_completed_btn_restore_ok)

                // A missing title skips this update, so an earlier mResponsePurchasedData stays;
                // null start or expiry times are still stored.
                title?.let{
                    viewModel.mResponsePurchasedData = ResponsePurchasedData(title, startTime, expiredTime)
                }
            }
            "4010" -> {
                viewModel.isRestoreLoginNeedReLogin.value = true
                viewModel.restoreLoginTitle.value =
                    activity.getString(R.string.in_app_completed_title_restore_re_login)
                viewModel.restoreLoginDescription.value =
                    activity.getString(R.string.in_app_completed_description_restore_re_login)
                viewModel.restoreLoginBtnText.value =
                    activity.getString(R.string.in_app_completed_btn_restore_re_login)

                title?.let{
                    viewModel.mResponsePurchasedData = ResponsePurchasedData(title, startTime, expiredTime)
                }
            }
        }
    }
}
