/*
 * Hosts the coin shop. initView adds the coin list fragment and hands it coinCallback. Picking a
 * coin either stacks a detail fragment over the list or, for a logged-out user, opens the login
 * page in WebActivity. The toolbar title lives in the view model's toolbarTitle: initData sets the
 * buy title, opening a detail switches it to the coin description, and every back press sets the
 * buy title again. Taps on the back arrow in the layout reach onBackPressed through the view
 * model's clickListener.
 */
package com.eltezo.businessweek.reader.newarch.presentation.billing

import android.app.Application
import android.os.Bundle
import android.view.View
import com.eltezo.businessweek.reader.R
import com.eltezo.businessweek.reader.databinding.ActivityBillingCoinBinding
import com.eltezo.businessweek.reader.newarch.data.model.common.BillingCoin
import com.eltezo.businessweek.reader.newarch.presentation.BaseActivity
import com.eltezo.businessweek.reader.newarch.presentation.FragmentUtility
import com.eltezo.businessweek.reader.newarch.utils.ViewUtil
import com.eltezo.businessweek.reader.other.MyApplication
import com.eltezo.businessweek.reader.ui.web.WebActivity

class BillingCoinActivity: BaseActivity<ActivityBillingCoinBinding, BillingCoinViewModel> (BillingCoinViewModel(Application())) {

    // Opens the coin detail page, or the login page when the user is not logged in
    private val coinCallback = object : CoinCallback {
        override fun intoCoinDetail(coin: BillingCoin) {
            if (MyApplication.prefUtil.isLogin) {
                viewModel.toolbarTitle.value = resources.getString(R.string.buy_coin_coins_introduce_description)
                // Pushed with a back stack entry, so a back press pops the detail and returns to
                // the list, where onBackPressed restores the buy title.
                FragmentUtility.addFragment(
                    this@BillingCoinActivity,
                    R.id.container,
                    BillingCoinDetailFragment.newInstance(coin),
                    "BillingCoinDetailPage",
                    null,
                    true
                )
            } else {
                // The login address is passed to WebActivity in the bundle under the key "Url".
                val bundle = Bundle()
                bundle.putString("Url", "https://members.example/#/login?origin=payment&action=0")
                ViewUtil.gotoNextPage(this@BillingCoinActivity, WebActivity::class.java, bundle)
            }
        }
    }

    override fun layoutId(): Int = R.layout.activity_billing_coin
    override fun getBundleExtras(extras: Bundle) {
    }

    override fun bindLayoutWithViewModel() {
        dataBinding.viewModel = viewModel
    }

    override fun initView() {
        // Added without a back stack entry, so the list stays as the base of the container and a
        // back press from it leaves the activity.
        FragmentUtility.addFragment(this,
            R.id.container,
            BillingCoinFragment.newInstance(coinCallback),
            "BillingCoinPage",
            null,
            false)
    }

    override fun initData() {
        viewModel.toolbarTitle.value = resources.getString(R.string.buy_coin_coins_buy)
    }

    override fun setObserver() {
        // Only taps on imageBack are handled; any other id falls through the when and does
        // nothing.
        dataBinding.viewModel?.clickListener?.set(View.OnClickListener { v ->
            when (v.id) {
                R.id.imageBack -> onBackPressed()
            }
        })
    }

    override fun statusBarColor(): Int {
        return R.color.white
    }

    override fun statusBarTextDarkMode(): Boolean {
        return false
    }

    override fun isFullScreenMode(): Boolean {
        return false
    }

    /**
     * super pops a stacked detail first, and the title is reset afterwards; when nothing is
     * stacked, super finishes the activity instead.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        viewModel.toolbarTitle.value = resources.getString(R.string.buy_coin_coins_buy)
    }
}
