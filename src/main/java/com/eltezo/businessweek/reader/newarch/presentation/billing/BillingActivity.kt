/*
 * Hosts the subscription purchase page in a full-screen activity with a red status bar. Its only
 * content is the subscription fragment, which initView adds once into the container. The extras
 * from the launching intent become that fragment's arguments. Apart from binding the view model to
 * the layout, the other hooks do nothing.
 */
package com.eltezo.businessweek.reader.newarch.presentation.billing

import android.app.Application
import android.os.Bundle
import com.eltezo.businessweek.reader.R
import com.eltezo.businessweek.reader.databinding.ActivityBillingBinding
import com.eltezo.businessweek.reader.newarch.presentation.BaseActivity
import com.eltezo.businessweek.reader.newarch.presentation.FragmentUtility

class BillingActivity: BaseActivity<ActivityBillingBinding, BillingViewModel> (BillingViewModel(Application())){

    companion object {
        const val TAG = "BillingSubscribePage"
    }

    override fun layoutId(): Int = R.layout.activity_billing
    override fun getBundleExtras(extras: Bundle) {
    }

    override fun bindLayoutWithViewModel() {
        dataBinding.viewModel = viewModel
    }

    override fun initView() {
        // Added without a back stack entry, so a back press closes the activity rather than
        // leaving an empty container, and TAG lets isFragmentExist find the page.
        FragmentUtility.addFragment(this,
            R.id.container,
            BillingSubscribeFragment.newInstance(),
            TAG,
            intent.extras,
            false)
    }

    override fun initData() {
    }

    override fun setObserver() {
    }

    override fun isFullScreenMode(): Boolean {
        return true
    }

    override fun statusBarColor(): Int {
        return R.color.main_red
    }

    override fun statusBarTextDarkMode(): Boolean {
        return true
    }
}
