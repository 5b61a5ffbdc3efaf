/*
 * Shows the coin-purchase screen and starts Google Play Billing purchases through the shared
 * BillingCoinViewModel. initData loads the member's coins and starts billing, initView builds the
 * contact-us text and the product list, and initObserver wires clicks and LiveData to dialogs,
 * navigation and purchases. A purchase can start from the best-plan card's subscribe button or
 * from a row's subscribe button, which the adapter reports through mSkuSelectedPosition. Both
 * paths send logged-out users to the login page instead of buying. initObserver reads spContactUs,
 * so it relies on initView having run first, and the billing connection is closed in onDestroy.
 */
package com.eltezo.businessweek.reader.newarch.presentation.billing

import android.app.Application
import android.content.DialogInterface
import android.os.Bundle
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.Log
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.eltezo.businessweek.reader.R
import com.eltezo.businessweek.reader.databinding.FragmentBillingCoinBinding
import com.eltezo.businessweek.reader.newarch.presentation.BaseFragment
import com.eltezo.businessweek.reader.newarch.utils.CommonUtil
import com.eltezo.businessweek.reader.newarch.utils.ViewUtil
import com.eltezo.businessweek.reader.newarch.utils.ext.loadUrl
import com.eltezo.businessweek.reader.other.MyApplication
import com.eltezo.businessweek.reader.ui.web.WebActivity
import com.eltezo.businessweek.reader.utils.SpacesItemDecoration
import com.orhanobut.logger.Logger

/**
 * The callback goes to the list adapter for row clicks and to the best-plan card, and its only use
 * here is opening a coin's detail.
 */
class BillingCoinFragment(private val callback: CoinCallback)
    :BaseFragment<FragmentBillingCoinBinding, BillingCoinViewModel>(BillingCoinViewModel(Application())) {

    /**
     * Opens WebActivity with the page passed under the "Url" key. Every buy or detail path calls
     * it when prefUtil reports no login, and then stops without buying.
     */
    private fun goToLoginPage() {
        val bundle = Bundle()
        bundle.putString("Url", "https://login.example/#/login?origin=payment&action=0")
        ViewUtil.gotoNextPage(requireActivity(), WebActivity::class.java, bundle)
    }

    companion object {
        @JvmStatic
        fun newInstance(callback: CoinCallback): BillingCoinFragment {
            return BillingCoinFragment(callback)
        }
    }

    /**
     * Set in initView and read again in initObserver for the link listener. Reading this lateinit
     * before initView has set it throws.
     */
    private lateinit var spContactUs: Spanned
    /**
     * Created in setProductListInit and used by the observer in setProductListData, so the init
     * call must come first.
     */
    private lateinit var billingCoinListAdapter: BillingCoinListAdapter

    override fun layoutId(): Int = R.layout.fragment_billing_coin

    override fun setAppbar() {
    }

    override fun bindLayoutWithViewModel() {
        dataBinding?.viewModel = viewModel
    }

    override fun initData() {
        // Coins are requested and billing is set up before the loading flag is cleared.
        // bottomBarHeight gets null when the fragment has no activity, while the two
        // requireActivity calls above throw in that case.
        viewModel.loadMemberCoins(requireActivity())
        viewModel.initBilling(requireActivity())
        viewModel.isLoading.value = false
        viewModel.bottomBarHeight.set(activity?.let { CommonUtil.getActivityBottomHeight(it) })
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The HTML string is turned into spans, and LinkMovementMethod makes its links respond to
        // taps.
        spContactUs = HtmlCompat.fromHtml(getString(R.string.buy_coin_contact_us), HtmlCompat.FROM_HTML_MODE_LEGACY)
        dataBinding?.textContactUs?.text = spContactUs
        dataBinding?.textContactUs?.movementMethod = LinkMovementMethod.getInstance()
        // Must precede setProductListData, because that observer calls into the adapter this
        // creates.
        setProductListInit()
        setProductListData()
    }

    override fun initObserver() {
        // A single listener stored in the view model handles every click and picks its action by
        // view id.
        dataBinding?.viewModel?.clickListener?.set { v ->
            when (v.id) {
                R.id.imageClose-> {
                    activity?.finish()
                }
                // The best-plan card opens the detail only for a logged-in user, and only when
                // bestBuyCoin already holds a value.
                R.id.layoutBest -> {
                    if (!MyApplication.prefUtil.isLogin) {
                        goToLoginPage()
                        return@set
                    }
                    viewModel.bestBuyCoin.value?.let {
                        callback.intoCoinDetail(it)
                    }
                }
                R.id.textSubscribe -> {
                    // The product id and its ProductDetails are looked up before the login check.
                    // If either is missing the tap does nothing, not even the login redirect.
                    val productId = viewModel.bestBuyCoin.value?.productId ?: return@set
                    val skuDetail = viewModel.getSkuDetailsFromProductId(productId) ?: return@set
                    if (!MyApplication.prefUtil.isLogin) {
                        goToLoginPage()
                        return@set
                    }
                    launchPurchaseFlow(skuDetail)
                }
            }
        }
        // The success and failure dialogs share this listener, so either one's button closes the
        // whole activity.
        val dialogClickListener = DialogInterface.OnClickListener { _, _ -> requireActivity().finish() }
        viewModel.isPurchaseSuccess.observe(viewLifecycleOwner) { isSuccess ->
            if (isSuccess) {
                ViewUtil.showDialog(
                    requireActivity(), getString(R.string.buy_coin_dialog_purchase_success_title),
                    getString(R.string.buy_coin_dialog_purchase_success_message), getString(R.string.buy_coin_dialog_purchase_success_positive),
                    dialogClickListener
                )
            } else {
                ViewUtil.showDialog(
                    requireActivity(), getString(R.string.buy_coin_dialog_purchase_fail_title),
                    getString(R.string.buy_coin_dialog_purchase_fail_message), getString(R.string.buy_coin_dialog_purchase_fail_positive),
                    dialogClickListener
                )
            }
        }
        val textContactUs = dataBinding?.textContactUs
        textContactUs?.let {
            viewModel.setTextHyperLinkListener(this, it, spContactUs)
        }
        // A negative position means no row is selected. Otherwise the position indexes the view
        // model's product details, and the purchase starts only if that entry exists and the user
        // is logged in.
        viewModel.mSkuSelectedPosition.observe(viewLifecycleOwner) { position ->
            if (position < 0) { return@observe }
            val skuDetail = viewModel.getOneSkuDetails(position) ?: return@observe
            if (!MyApplication.prefUtil.isLogin) {
                goToLoginPage()
                return@observe
            }
            launchPurchaseFlow(skuDetail)
        }

        viewModel.purchaseCancel.observe(viewLifecycleOwner){
            if(it){
                activity?.let { it1 ->
                    ViewUtil.showDialog(
                        context = it1,
                        title = getString(R.string.in_app_dialog_purchase_fail_title),
                        message = getString(R.string.in_app_dialog_purchase_fail_message),
                        positive = getString(R.string.in_app_dialog_purchase_fail_positive),
                        null
                    )
                }
                // Resetting to false consumes the event, so the dialog is not shown again when the
                // observer next receives a value. The false value that follows is ignored.
                viewModel.purchaseCancel.value = false
            }
        }
        // Load the best plan card image once the best plan is shown
        viewModel.showBestPlan.observe(viewLifecycleOwner) { isShow ->
            if (isShow) {
                // The card image loads only while the best plan is shown, its imageUrl is non-null
                // and the binding exists, with the normal card drawable as placeholder.
                val bestCardUrl = viewModel.bestBuyCoin.value?.imageUrl ?: return@observe
                val cardImage = dataBinding?.layoutBest?.imageCard ?: return@observe
                context?.let {
                    cardImage.loadUrl(it, bestCardUrl, R.drawable.img_reading_card_normal)
                }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Ties the billing connection to the fragment's own destruction, not to its view.
        viewModel.mBillingClient.endConnection()
    }

    /**
     * Builds a flow for exactly one product. The response code is only logged, and it is null when
     * no activity is attached, because then no flow is launched.
     */
    private fun launchPurchaseFlow(productDetails: ProductDetails) {
        val productDetailsParamsList = mutableListOf(BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
            .build())
        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()
        Log.d("test", "flowParams: $flowParams")
        val responseCode = activity?.let { viewModel.mBillingClient.launchBillingFlow(it, flowParams)}?.responseCode
        Logger.d("launchPurchaseFlow responseCode=${responseCode}")
    }

    private fun setProductListInit() {
        dataBinding?.recyclerCoin?.apply {
            addItemDecoration(SpacesItemDecoration(14))
            layoutManager = LinearLayoutManager(this.context)
            billingCoinListAdapter = BillingCoinListAdapter(this.context, viewLifecycleOwner, viewModel, callback)
            adapter = billingCoinListAdapter
        }
    }

    /**
     * setData runs once submitList's changes are sent, since the adapter binds rows and counts
     * items from its own list, not from currentList: a layout in between then sees no rows it
     * was never told of.
     */
    private fun setProductListData() {
        viewModel.purchaseProductList.observe(viewLifecycleOwner) { productList ->
            billingCoinListAdapter.submitList(productList) { billingCoinListAdapter.setData(productList.toMutableList()) }
        }
    }
}
