/*
 * Screen shown after login during a purchase restore. Each time it resumes, it blanks the title,
 * description and button texts in the view model, then waits half a second before asking the view
 * model to restore for the current activity. The close icon finishes the activity. The finish
 * button either starts login again, when isRestoreLoginNeedReLogin is true, or finishes the
 * activity.
 */
package com.eltezo.businessweek.reader.newarch.presentation.billing

import android.app.Application
import android.os.Bundle
import android.view.View
import com.eltezo.businessweek.reader.R
import com.eltezo.businessweek.reader.databinding.FragmentBillingRestoreLoginCompletedBinding
import com.eltezo.businessweek.reader.newarch.presentation.BaseFragment
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BillingRestoreLoginCompletedFragment :
    BaseFragment<FragmentBillingRestoreLoginCompletedBinding, BillingViewModel>(
        BillingViewModel(Application())
    ) {

    override fun layoutId() = R.layout.fragment_billing_restore_login_completed

    override fun setAppbar() = Unit

    override fun initView(savedInstanceState: Bundle?) = Unit

    override fun initData() = Unit

    override fun bindLayoutWithViewModel() {
        dataBinding?.viewModel = viewModel
    }

    override fun onResume() {
        super.onResume()
        // These are cleared on every resume, so the earlier text is gone before restoreAfterLogin
        // runs.
        viewModel.restoreLoginTitle.value = ""
        viewModel.restoreLoginDescription.value = ""
        viewModel.restoreLoginBtnText.value = ""

        GlobalScope.launch {
            // The activity is read only after the 500 ms delay, so if the fragment has been
            // detached by then, the restore is skipped.
            delay(500)
            activity?.let { viewModel.restoreAfterLogin(it) }
        }
    }

    override fun initObserver() {
        // One listener handles both buttons by view id; clicks on any other id do nothing.
        dataBinding?.viewModel?.clickListener?.set(View.OnClickListener {
            when (it.id) {
                R.id.imageClose -> activity?.finish()
                R.id.textFinish -> {
                    // Only an explicit true triggers login; null or false finishes the activity.
                    if (viewModel.isRestoreLoginNeedReLogin.value == true) viewModel.login(this)
                    else activity?.finish()
                }
            }
        })
    }

    companion object {
        fun newInstance(): BillingRestoreLoginCompletedFragment {
            return BillingRestoreLoginCompletedFragment()
        }
    }
}
