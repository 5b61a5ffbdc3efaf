/*
 * Shows the purchase-result screen and routes the user onward. initData copies the plan title,
 * period, renew date and purchase flag from the arguments into BillingViewModel, then loads the
 * user id. The userId observer picks the button label and the login hint. The click listener reads
 * the same id to either start login or close the activity with RESULT_OK. Login results come back
 * through onActivityResult.
 */
package com.eltezo.businessweek.reader.newarch.presentation.billing

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.eltezo.businessweek.reader.R
import com.eltezo.businessweek.reader.databinding.FragmentBillingCompletedBinding
import com.eltezo.businessweek.reader.newarch.presentation.BaseFragment
import com.eltezo.businessweek.reader.newarch.presentation.FragmentUtility
import com.eltezo.businessweek.reader.utils.CookiesValueUtil
import com.orhanobut.logger.Logger

class BillingCompletedFragment :
    BaseFragment<FragmentBillingCompletedBinding, BillingViewModel>(BillingViewModel(Application())) {

    companion object {
        fun newInstance() = BillingCompletedFragment()
    }

    override fun bindLayoutWithViewModel() {
        dataBinding?.apply {
            this.viewModel = this@BillingCompletedFragment.viewModel
        }
    }

    override fun initData() {
        // Without arguments the plan fields are left as they were; a missing key gives an empty
        // string, and a missing purchase flag counts as true.
        arguments?.let {
            val planTitle = it.getString("plan","")
            val planPeriod = it.getString("period","")
            val autoRenewDate = it.getString("autoRenewDate","")
            val isPurchaseProcess = it.getBoolean("isPurchaseProcess", true)
            Logger.d("BillingCompletedFragment get bundle: plan=$planTitle, period=$planPeriod, autoRenewDate=$autoRenewDate,isPurchaseProcess=$isPurchaseProcess")
            viewModel.purchasedPlanTitle.value = planTitle
            viewModel.purchasedPlanPeriod.value = planPeriod
            viewModel.purchasedPlanAutoRenewDate.value = autoRenewDate
            viewModel.isPurchaseProcess.value = isPurchaseProcess
        }
        // Set even when there are no arguments; a null or empty id means logged out in both the
        // observer and the click handler.
        viewModel.userId.value = CookiesValueUtil.getUserId()
    }

    override fun initObserver() {
        // LiveData replays its latest value to a newly active observer, so the label matches the
        // id from initData whichever of the two runs first.
        viewModel.userId.observe(viewLifecycleOwner) { userId ->
            if (userId.isNullOrEmpty()) {
                dataBinding?.textLoginDescription?.visibility = View.VISIBLE
                viewModel.purchaseCompleted.value = getString(R.string.in_app_completed_btn_login)
            } else {
                dataBinding?.textLoginDescription?.visibility = View.GONE
                viewModel.purchaseCompleted.value = getString(R.string.in_app_completed_btn_read)
            }
        }

        // One listener serves both views, branching on the clicked view id; any other id does
        // nothing.
        dataBinding?.viewModel?.clickListener?.set(View.OnClickListener {
            when (it.id) {
                R.id.imageClose -> {
                    activity?.finish()
                }
                R.id.textFinish -> {
                    if (viewModel.userId.value.isNullOrEmpty()) {
                        //未登入
                        viewModel.login(this@BillingCompletedFragment)
                    } else {
                        //已登入
                        activity?.setResult(Activity.RESULT_OK)
                        activity?.finish()
                    }
                }
            }
        })
    }

    override fun layoutId() = R.layout.fragment_billing_completed

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun setAppbar() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 200 only closes the activity and sets no result here; 201 keeps the
        // activity open and shows the post-login page instead.
        if (requestCode == 200) {
            activity?.finish()
        }
        if (requestCode == 201) {
            activity?.let { fragmentActivity ->
                gotoRestoreLoginCompletePage()
            }
        }

    }

    /**
     * Swaps the fragment in R.id.container for the post-login page under the tag
     * BillingCompletedAfterLoginPage; skipped when no activity is attached.
     */
    private fun gotoRestoreLoginCompletePage() {
        activity?.let {
            FragmentUtility.replaceFragment(
                it,
                R.id.container,
                BillingRestoreLoginCompletedFragment.newInstance(),
                "BillingCompletedAfterLoginPage",
                null,
                false
            )

        }
    }

}
