/*
 * Shows one coin's detail page and runs its Play billing purchase. initData hands the activity to
 * the view model's initBilling. A tap on the buy layout looks up the product details for the
 * coin's productId, then launches the billing flow for a logged-in user or opens the login page
 * otherwise. The outcome comes through the view model's isPurchaseSuccess, and success and failure
 * each show a dialog whose button finishes the activity. The contact-us HTML is parsed in initView
 * and reused in initObserver, so initView must run first. The billing client's connection is ended
 * in onDestroy.
 */
package com.eltezo.businessweek.reader.newarch.presentation.billing

import android.app.Application
import android.content.DialogInterface
import android.os.Bundle
import android.text.Spanned
import android.text.method.LinkMovementMethod
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.eltezo.businessweek.reader.R
import com.eltezo.businessweek.reader.databinding.FragmentBillingCoinDetailBinding
import com.eltezo.businessweek.reader.newarch.data.model.common.BillingCoin
import com.eltezo.businessweek.reader.newarch.presentation.BaseFragment
import com.eltezo.businessweek.reader.newarch.utils.ViewUtil
import com.eltezo.businessweek.reader.newarch.utils.ext.loadUrl
import com.eltezo.businessweek.reader.other.MyApplication
import com.eltezo.businessweek.reader.ui.web.WebActivity
import com.orhanobut.logger.Logger

class BillingCoinDetailFragment(private val coin: BillingCoin) : BaseFragment<FragmentBillingCoinDetailBinding, BillingCoinViewModel>(BillingCoinViewModel(Application())) {

    /**
     * Set in initView and read in initObserver; reading it before initView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var spContactUs: Spanned

    companion object {
        /**
         * Builds the fragment around the given coin, which the layout binding and the buy handler
         * both read.
         */
        fun newInstance(coin: BillingCoin) = BillingCoinDetailFragment(coin)
    }

    override fun layoutId(): Int = R.layout.fragment_billing_coin_detail

    override fun setAppbar() {
    }
    override fun bindLayoutWithViewModel() {
        dataBinding?.viewModel = viewModel
        dataBinding?.coin = coin
    }

    override fun initData() {
        viewModel.initBilling(requireActivity())
    }

    override fun initView(savedInstanceState: Bundle?) {
        // FROM_HTML_MODE_LEGACY turns the string resource's markup into spans, and
        // LinkMovementMethod makes their links respond to taps.
        spContactUs =
            HtmlCompat.fromHtml(getString(R.string.buy_coin_contact_us), HtmlCompat.FROM_HTML_MODE_LEGACY)
        dataBinding?.textContactUs?.text = spContactUs
        dataBinding?.textContactUs?.movementMethod = LinkMovementMethod.getInstance()
        // When the coin has no imageUrl, loadUrl is never called; otherwise
        // img_reading_card_normal is passed to it along with the url.
        coin.imageUrl?.let {imageUrl ->
            dataBinding?.imageCard?.let {imageCard ->
                imageCard.loadUrl(requireActivity(), imageUrl, R.drawable.img_reading_card_normal)
            }
        }
    }

    override fun initObserver() {
        dataBinding?.textContactUs?.let { textContactUs ->
            viewModel.setTextHyperLinkListener(this, textContactUs, spContactUs)
        }
        dataBinding?.layoutBuy?.setOnClickListener {
            // A tap does nothing when the coin has no productId or the view model returns no
            // product details for it.
            coin.productId?.let {productId ->
                viewModel.getSkuDetailsFromProductId(productId)?.let {skuDetails ->
                    if (MyApplication.prefUtil.isLogin) {
                        launchPurchaseFlow(skuDetails)
                    } else {
                        val bundle = Bundle()
                        bundle.putString("Url", "https://members.example/#/login?origin=payment&action=0")
                        ViewUtil.gotoNextPage(requireActivity(), WebActivity::class.java, bundle)
                    }
                }
            }
        }
        // Shared by both dialogs: pressing the button closes the whole activity and so leaves the
        // coin shop.
        val listener = DialogInterface.OnClickListener { dialog, which ->
            requireActivity().finish()
        }
        // true shows the success dialog and false the failure dialog, and both close the activity
        // through the same listener.
        viewModel.isPurchaseSuccess.observe(viewLifecycleOwner, Observer {
            if (it) {
                ViewUtil.showDialog(requireActivity(),
                    getString(R.string.buy_coin_dialog_purchase_success_title),
                    getString(R.string.buy_coin_dialog_purchase_success_message),
                    getString(R.string.buy_coin_dialog_purchase_success_positive),
                    listener
                )
            } else {
                ViewUtil.showDialog(requireActivity(),
                    getString(R.string.buy_coin_dialog_purchase_fail_title),
                    getString(R.string.buy_coin_dialog_purchase_fail_message),
                    getString(R.string.buy_coin_dialog_purchase_fail_positive),
                    listener
                )
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the connection of the view model's billing client when the fragment goes away.
        viewModel.mBillingClient.endConnection()
    }

    /**
     * Builds flow params for this single product with an offer token taken from its subscription
     * offers, then opens the purchase screen from the host activity. The response code is only
     * logged, and the purchase outcome is not read here.
     */
    private fun launchPurchaseFlow(skuDetails: ProductDetails) {
        var offerToken = ""
        skuDetails?.let {
            skuDetails.subscriptionOfferDetails?.let {details ->
                details.forEach {
                    offerToken = it.offerToken
                    if (offerToken.isNotEmpty()) {
                        return@forEach
                    }
                }
            }
        }
        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(skuDetails)
                .setOfferToken(offerToken)
                .build()
        )
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        // activity is null once the fragment is detached; then no flow starts and the logged code
        // is null.
        val responseCode = activity?.let {
            viewModel.mBillingClient.launchBillingFlow(it, billingFlowParams).responseCode
        }
        Logger.d("launchPurchaseFlow responseCode=$responseCode")
    }
}
