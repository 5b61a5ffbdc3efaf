/*
 * Shows the subscription purchase screen: title, subtitle and product lists fed by
 * BillingViewModel, links for restoring a subscription and for logging in, and the Google Play
 * billing flow for the product the user picks. initData reads the launch arguments and passes them
 * to the view model's initBilling. initView builds the link texts and the three list adapters, and
 * initObserver wires the view model's LiveData to dialogs, the login row and the purchase
 * launcher. A selected product position leads to launchPurchaseFlow, which picks an offer token
 * and calls the view model's BillingClient. After a purchase or restore succeeds, the dialog
 * button loads order info and replaces this page with BillingCompletedFragment.
 */
package com.eltezo.businessweek.reader.newarch.presentation.billing

import android.app.Application
import android.content.DialogInterface
import android.os.Bundle
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams
import com.android.billingclient.api.ProductDetails
import com.eltezo.businessweek.reader.R
import com.eltezo.businessweek.reader.databinding.FragmentBillingSubscribeBinding
import com.eltezo.businessweek.reader.newarch.presentation.BaseFragment
import com.eltezo.businessweek.reader.newarch.presentation.FragmentUtility
import com.eltezo.businessweek.reader.newarch.utils.CommonUtil
import com.eltezo.businessweek.reader.newarch.utils.ViewUtil
import com.eltezo.businessweek.reader.utils.CookiesValueUtil
import com.eltezo.businessweek.reader.utils.SpacesItemDecoration
import com.orhanobut.logger.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Every observer, adapter and billing call in this fragment goes through the one BillingViewModel
 * instance handed to BaseFragment's constructor.
 */
class BillingSubscribeFragment : BaseFragment<FragmentBillingSubscribeBinding, BillingViewModel>(
    BillingViewModel(
        Application()
    )
) {
    override fun layoutId(): Int = R.layout.fragment_billing_subscribe

    override fun setAppbar() {

    }

    override fun bindLayoutWithViewModel() {
        // Exposes the view model to the layout binding; initObserver later sets the view model's
        // clickListener through this same binding.
        dataBinding?.viewModel = viewModel
    }

    /**
     * purchase title 清單 adapter
     */
    private lateinit var billingCopywritingTitleListAdapter: BillingCopywritingTitleListAdapter

    /**
     * purchase subtitle 清單 adapter
     */
    private lateinit var billingCopywritingSubTitleListAdapter: BillingCopywritingSubTitleListAdapter

    /**
     * product 清單
     */
    private lateinit var billingProductListAdapter: BillingProductListAdapter

    /**
     * spLogin
     */
    private lateinit var spLogin: Spanned

    /**
     * spRestore
     */
    private lateinit var spRestore: Spanned

    /**
     * These keep their defaults when the arguments lack a key, and all of them, with businessType
     * and businessName, go unchanged to initBilling.
     */
    private var productType = "0"
    private var productId = ""

    private var resourceId = ""
    private var resourceType = ""

    private var businessType: String? = null
    private var businessName: String? = null

    /**
     * Used only by gotoPurchaseCompletePage; its coroutines run on the main thread unless a launch
     * names another dispatcher.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + Job())

    companion object {
        fun newInstance() = BillingSubscribeFragment()
    }

    override fun initData() {
        // When there are no arguments at all, every field keeps its default and initBilling is
        // still called with those defaults.
        arguments?.let {
            // A missing key keeps the field's default; businessType and businessName stay null.
            productId = it.getString("productId", productId)
            productType = it.getString("productType", productType)
            resourceId = it.getString("resourceId", resourceId)
            resourceType = it.getString("resourceType", resourceType)
            businessType = it.getString("businessType")
            businessName = it.getString("businessName")
        }

        // requireActivity throws if the fragment is not attached, so initData must run while it is
        // attached.
        viewModel.initBilling(
            requireActivity(),
            productType,
            productId,
            resourceType,
            resourceId,
            businessType,
            businessName
        )

        viewModel.apply {
            // Seeds the login state from the cookie value; the userId observer then shows or hides
            // the login row, and onResume refreshes the value.
            userId.value = CookiesValueUtil.getUserId()
            isLoading.value = false
            // getActivity() is null when detached, so the height is set to null in that case.
            bottomBarHeight.set(getActivity()?.let { CommonUtil.getActivityBottomHeight(it) })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // spRestore and spLogin are lateinit and are read again by setTextHyperLinkListener in
        // initObserver, so initView must run before initObserver.
        spRestore = HtmlCompat.fromHtml(
            getString(R.string.in_app_restore_subscription),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        dataBinding?.let {
            it.textRestoreSubscription.text = spRestore
            // LinkMovementMethod makes the HTML links in the span respond to taps.
            it.textRestoreSubscription.movementMethod = LinkMovementMethod.getInstance()
        }

        spLogin = HtmlCompat.fromHtml(
            getString(R.string.in_app_is_member_login),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        dataBinding?.let {
            it.textIsMemberLogin.text = spLogin
            it.textIsMemberLogin.movementMethod = LinkMovementMethod.getInstance()
        }

        // Each Init call assigns a lateinit adapter that its Data call reads, so each Init must
        // come before the matching Data call.
        setCopywritingTitleListInit()
        setCopywritingTitleListData()
        setCopywritingSubTitleListInit()
        setCopywritingSubTitleListData()
        setProductListInit()
        setProductListData()
    }

    override fun initObserver() {
        // Only the close button is handled, and it finishes the host activity; clicks on other ids
        // do nothing.
        dataBinding?.viewModel?.clickListener?.set(View.OnClickListener { view ->
            when (view.id) {
                R.id.imageClose -> {
                    activity?.finish()
                }
            }
        })

        // Both success dialogs share this listener, so their positive buttons lead to the same
        // completion page.
        val listener = DialogInterface.OnClickListener { _, _ ->
            gotoPurchaseCompletePage(requireActivity())
        }
        // true means a new purchase went through, and false means a restore went through; each
        // case shows its own dialog, and the restore dialog has no title.
        viewModel.isPurchaseProcess.observe(viewLifecycleOwner) {
            if (it) {
                // purchase processed 開通 訂閱
                activity?.let { activity ->
                    ViewUtil.showDialog(
                        activity,
                        getString(R.string.in_app_dialog_purchase_success_title),
                        getString(R.string.in_app_dialog_purchase_success_message),
                        getString(R.string.in_app_dialog_purchase_success_positive),
                        listener
                    )
                }
            } else {
                // RestorePurchase processed 恢復 訂閱
                activity?.let { activity ->
                    ViewUtil.showDialog(
                        activity,
                        "",
                        getString(R.string.in_app_dialog_restore_purchase_success_message),
                        getString(R.string.in_app_dialog_restore_purchase_success_positive),
                        listener
                    )
                }
            }
        }

        dataBinding?.let {
            viewModel.setTextHyperLinkListener(
                this,
                it.textRestoreSubscription,
                spRestore
            )
        }

        dataBinding?.let {
            viewModel.setTextHyperLinkListener(
                this,
                it.textIsMemberLogin,
                spLogin
            )
        }

        // 觀察選定的商品
        viewModel.mSkuSelectedPosition.observe(viewLifecycleOwner) {
            // A negative position, or a position for which getOneSkuDetails returns null, starts
            // no purchase.
            if (it >= 0) {
                viewModel.getOneSkuDetails(
                    it
                )?.let { sku ->
                    launchPurchaseFlow(
                        sku,
                        viewModel.getOldPurchaseToken(),
                        viewModel.mDiscountOfferId
                    )
                }
            }
        }

        viewModel.userId.observe(viewLifecycleOwner) {
            val layoutLogin = dataBinding?.layoutLogin
            // A null or empty id counts as logged out, so the login row is shown.
            if (it.isNullOrEmpty()) {
                layoutLogin?.visibility = View.VISIBLE
            } else {
                layoutLogin?.visibility = View.GONE
            }
        }

        viewModel.purchaseCancel.observe(viewLifecycleOwner) {
            if (it) {
                activity?.let { it1 ->
                    ViewUtil.showDialog(
                        it1,
                        getString(R.string.in_app_dialog_purchase_fail_title),
                        getString(R.string.in_app_dialog_purchase_fail_message),
                        getString(R.string.in_app_dialog_purchase_fail_positive),
                        null
                    )
                }
                // Resetting to false keeps the failure dialog from showing again when the LiveData
                // replays its last value to a new observer.
                viewModel.purchaseCancel.value = false
            }
        }
    }

    /**
     * 初始化查找使用者是否 登入
     */
    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so logging in elsewhere updates the userId observer
        // and hides the login row.
        viewModel.fetchUserId()
    }

    /**
     * app關閉後，須關閉 billing client 連線
     */
    override fun onDestroy() {
        super.onDestroy()
        // Ends the view model's billing connection when the fragment is destroyed.
        viewModel.mBillingClient.endConnection()
    }

    /**
     * 嘗試開啟 付款流程頁面
     *
     * @param oldPurchaseToken   前一筆付款的 purchaseToken
     * @param mDiscountOfferId   優惠券
     */
    private fun launchPurchaseFlow(
        productDetails: ProductDetails,
        oldPurchaseToken: String?,
        mDiscountOfferId: String? = ""
    ) {
        // An existing purchase token takes this branch and sends one ProductDetailsParams built
        // from the value returned for that token.
        if (oldPurchaseToken != null) {
            val productId = viewModel.getProductIdFromPurchaseToken(
                oldPurchaseToken
            )

            // When the lookup returns null, no billing flow is launched and nothing is logged.
            if (productId != null) {
                val productDetailsParamsList =
                    listOf(
                        ProductDetailsParams
                            .newBuilder()
                            .setProductDetails(productDetails)
                            .setOfferToken(productId)
                            .build()
                    )
                val billingFlowParams = BillingFlowParams
                    .newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .build()

                val billingResult =
                    viewModel.mBillingClient.launchBillingFlow(
                        requireActivity(),
                        billingFlowParams
                    )
                // Logs the whole BillingResult, not just its response code as the other branch
                // does.
                Logger.d("launchPurchaseFlow responseCode=$billingResult")
            }
        } else {
            // 初次訂閲 子方案 -> base plan
            var offerBasePlanId = ""
            // The discount or half-price token is preferred over the plain one; for example,
            // offers [plain, half-price] with no mDiscountOfferId give the half-price token.
            var offerBasePlanHalfPrice = ""

            // get base plan
            productDetails.subscriptionOfferDetails?.let {
                // return@forEach only ends the current iteration, so every offer is visited and
                // the last offer matching a branch sets that branch's token.
                it.forEach { offer ->
                    if (!mDiscountOfferId.isNullOrEmpty() && offer.offerId == mDiscountOfferId) {
                        offerBasePlanHalfPrice = offer.offerToken
                        if (offerBasePlanHalfPrice.isNotEmpty()) {
                            return@forEach
                        }
                    } else if (offer.offerId == "half-price") {
                        offerBasePlanHalfPrice = offer.offerToken
                        if (offerBasePlanHalfPrice.isNotEmpty()) {
                            return@forEach
                        }
                    } else {
                        offerBasePlanId = offer.offerToken
                        if (offerBasePlanId.isNotEmpty()) {
                            return@forEach
                        }
                    }
                }
            }

            // If no offers exist, both tokens stay empty and the empty string is passed to
            // setOfferToken.
            val productDetailsParamsList =
                listOf(
                    ProductDetailsParams
                        .newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(if (offerBasePlanHalfPrice.isNotEmpty()) offerBasePlanHalfPrice else offerBasePlanId)
                        .build()
                )
            val billingFlowParams = BillingFlowParams
                .newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()

            // Null when the fragment has no activity, in which case no billing flow is launched
            // and null is logged.
            val responseCode =
                activity?.let {
                    viewModel.run {
                        mBillingClient.launchBillingFlow(
                            it,
                            billingFlowParams
                        ).responseCode
                    }
                }

            Logger.d("launchPurchaseFlow responseCode=$responseCode")
        }
    }

    /**
     * 開通、恢復商品(付費) completed
     *
     */
    private fun gotoPurchaseCompletePage(activity: FragmentActivity) {
        // getOrderInfo runs on the IO dispatcher, and its Bundle is later passed to the completed
        // page.
        coroutineScope.launch(Dispatchers.IO) {
            val orderInfo = async {
                viewModel.getOrderInfo(requireActivity())
            }
            val bundle = orderInfo.await()
            // Tells the completed page whether the flow was a purchase or a restore; when the
            // value is unset, the key is not added.
            viewModel.isPurchaseProcess.value
                ?.let {
                    bundle.putBoolean("isPurchaseProcess", it)
                }
            // orderInfo has already been awaited, so this handler runs at once and opens
            // BillingCompletedFragment in R.id.container.
            orderInfo.invokeOnCompletion {
                FragmentUtility.replaceFragment(
                    activity,
                    R.id.container,
                    BillingCompletedFragment.newInstance(),
                    "BillingCompletedPage",
                    bundle,
                    false
                )
            }
        }
    }

    /**
     * 付費title文案
     */
    private fun setCopywritingTitleListInit() {
        // The adapter is assigned only when the binding and its RecyclerView exist; otherwise the
        // matching Data method's lateinit read fails.
        dataBinding?.recyclerTitle?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            billingCopywritingTitleListAdapter = BillingCopywritingTitleListAdapter(
                this.viewLifecycleOwner,
                viewModel
            )
            it.adapter = billingCopywritingTitleListAdapter
        }
    }

    /**
     * 付費title文案
     */
    private fun setCopywritingTitleListData() {
        // Observes with the view lifecycle, so updates stop when the view is destroyed while the
        // fragment remains.
        viewModel.purchaseTitleList.observe(this.viewLifecycleOwner) {
            billingCopywritingTitleListAdapter.let { adapter ->
                // The rows are set once the differ has sent its changes, so no layout in between
                // counts rows the list was never told of.
                adapter.submitList(it) { adapter.setData(it.toMutableList()) }
            }
        }
    }

    /**
     * 付費subTitle文案
     */
    private fun setCopywritingSubTitleListInit() {
        dataBinding?.recyclerSubTitle?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            // This adapter is built with the same owner and view model as the title adapter.
            billingCopywritingSubTitleListAdapter = BillingCopywritingSubTitleListAdapter(
                this.viewLifecycleOwner,
                viewModel
            )
            it.adapter = billingCopywritingSubTitleListAdapter
        }
    }

    /**
     * 付費subTitle文案
     */
    private fun setCopywritingSubTitleListData() {
        viewModel.purchaseSubTitleList.observe(this.viewLifecycleOwner) {
            billingCopywritingSubTitleListAdapter.let { adapter ->
                adapter.submitList(it) { adapter.setData(it.toMutableList()) }
            }
        }
    }

    /**
     * 付費產品
     */
    private fun setProductListInit() {
        dataBinding?.recyclerProduct?.let {
            it.addItemDecoration(SpacesItemDecoration(14))
            it.layoutManager = LinearLayoutManager(it.context)
            // The product adapter gets the shared view model, which gives it access to the state
            // behind mSkuSelectedPosition.
            billingProductListAdapter = BillingProductListAdapter(
                this.viewLifecycleOwner,
                viewModel
            )
            it.adapter = billingProductListAdapter
        }
    }

    /**
     * 付費產品
     */
    private fun setProductListData() {
        viewModel.purchaseProductList.observe(this.viewLifecycleOwner) {
            // Unlike the title lists, setData receives the same list instance rather than a
            // mutable copy.
            billingProductListAdapter.submitList(it) { billingProductListAdapter.setData(it) }
        }
    }
}
