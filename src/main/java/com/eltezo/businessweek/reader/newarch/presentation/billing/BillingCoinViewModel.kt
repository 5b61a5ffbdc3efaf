/*
 * Drives coin top-ups through the billing library. initBilling creates the BillingClient and
 * connects it; a successful connection queries the product details, which are cached in
 * mSkuHashMap before the server's product list is loaded and turned into BillingCoin rows for the
 * UI. A finished purchase goes through the PurchasesUpdatedListener, is consumed, and only then is
 * uploaded to the member API, with the result published in isPurchaseSuccess. The member's coin
 * balance is fetched separately through loadMemberCoins. Every API call shares one cached IUser
 * instance in ApiInterface.mApiMap, and the views are fed through LiveData and ObservableField
 * members.
 */
package com.eltezo.businessweek.reader.newarch.presentation.billing

import android.app.Activity
import android.app.Application
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.eltezo.businessweek.reader.R
import com.eltezo.businessweek.reader.connect.api.ApiInterface
import com.eltezo.businessweek.reader.connect.api.IUser
import com.eltezo.businessweek.reader.data.network.UnsafeOkHttpClient
import com.eltezo.businessweek.reader.newarch.data.model.api.PurchaseCompletedItem
import com.eltezo.businessweek.reader.newarch.data.model.api.PurchaseRequestItem
import com.eltezo.businessweek.reader.newarch.data.model.common.BillingCoin
import com.eltezo.businessweek.reader.newarch.presentation.BaseViewModel
import com.eltezo.businessweek.reader.newarch.utils.CommonUtil
import com.eltezo.businessweek.reader.newarch.utils.ViewUtil
import com.eltezo.businessweek.reader.other.MyApplication
import com.eltezo.businessweek.reader.utils.CookiesValueUtil
import com.eltezo.businessweek.reader.utils.NumberValueUtil
import com.orhanobut.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.text.NumberFormat
import java.util.Locale
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class BillingCoinViewModel(application: Application) : BaseViewModel(application) {

    val clickListener = ObservableField<View.OnClickListener>()

    var toolbarTitle = MutableLiveData<String>()
    /**
     * Assigned only in initBilling, so initBilling must run before querySkuDetails, purchase
     * handling or anything else that reads it; earlier access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBillingClient: BillingClient

    private lateinit var purchasesUpdatedListener: PurchasesUpdatedListener

    /**
     * Product id to ProductDetails, filled by querySkuDetails and read when the server product
     * list is priced and when a purchase is uploaded; ids the billing query did not return have no
     * entry, so lookups give null.
     */
    private val mSkuHashMap = mutableMapOf<String, ProductDetails>()
    /**
     * Product ids appended in the order the server lists them and never cleared here, so
     * getOneSkuDetails positions follow that order.
     */
    private val mProductIdList = arrayListOf<String>()
    /**
     * Only its initial -1 is set in this class.
     */
    val mSkuSelectedPosition = MutableLiveData(-1)
    /**
     * Holds the balance already formatted with US grouping, for example 12345 becomes "12,345".
     */
    val mCoins = MutableLiveData<String>()
    val showBestPlan = MutableLiveData(false)

    private var purchaseTitle: String? = null
    private var purchaseSubTitle: String? = null

    /**
     * Backing list for purchaseProductList; it only grows as products are added.
     */
    private val purchaseProductRaw = mutableListOf<BillingCoin>()
    val purchaseProductList = MutableLiveData<List<BillingCoin>>(listOf())
    /**
     * Set only for a product flagged as recommended; if several are flagged, the last one wins.
     */
    val bestBuyCoin = MutableLiveData<BillingCoin>()
    var note = MutableLiveData<String>()
    var bottomBarHeight = ObservableField<Int>()

    /**
     * Set to true only when the upload returns "0000", and to false on "4000", "5000" or a final
     * error.
     */
    var isPurchaseSuccess = MutableLiveData<Boolean>()
    var purchaseCancel = MutableLiveData<Boolean>()

    /**
     * Public entry point for the balance request; getMemberCoinApi does nothing beyond setting the
     * loading flag when no token is stored.
     */
    fun loadMemberCoins(activity: Activity) {
        getMemberCoinApi(activity)
    }

    /**
     * The listener must exist before the builder is built, because setListener takes it; product
     * details are queried only after the connection reports OK.
     */
    fun initBilling(activity: Activity) {
        purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->

            val responseCode = billingResult.responseCode
            val debugMessage = billingResult.debugMessage

            Logger.d("PurchasesUpdatedListener responseCode=$responseCode")
            Logger.d("PurchasesUpdatedListener debugMessage=$debugMessage")
            Logger.d("PurchasesUpdatedListener purchases list=$purchases")

            // Response codes not listed here are logged above and otherwise ignored.
            when (responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    // Each purchase reported with OK is consumed before being uploaded, so that
                    // the same coin pack can be bought again.
                    if (purchases == null) {
                        Logger.e("onPurchasesUpdated:null purchase list")
                    } else {
                        Logger.d("onPurchasesUpdated:purchase list not null")
                        purchases.forEach {
                            handleConsumedPurchases(activity, it)
                        }
                    }
                }
                // The UI learns of a cancellation only through purchaseCancel; it is never reset
                // to false here.
                BillingClient.BillingResponseCode.USER_CANCELED -> {
                    // Handle an error caused by a user cancelling the purchase flow.
                    Logger.e("onPurchasesUpdated: User canceled the purchase")
                    purchaseCancel.value = true
                }
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                    Logger.e("onPurchasesUpdated: The user already owns this item")
                }
                BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                    Logger.e("購買設定有誤")
                }
            }
        }

        mBillingClient = BillingClient.newBuilder(activity)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()

        // Setup results other than OK leave the product list unloaded, and a disconnect is not
        // followed by a reconnect.
        mBillingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    querySkuDetails(activity)
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /**
     * Queries the five fixed coin products as one-time (INAPP) items; the server list loaded
     * afterwards decides which of them are shown and in what order.
     */
    fun querySkuDetails(activity: Activity) {
        val productIdList = listOf(
            "bwplus_coin_1000",
            "bwplus_coin_500",
            "bwplus_coin_300",
            "bwplus_coin_200",
            "bwplus_coin_100"
        )
        val productList = ArrayList<QueryProductDetailsParams.Product>()
        for (product in productIdList) {
            productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(product)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            )
        }
        //set product list
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()
        // A non-OK result is dropped silently; an OK result with no products shows a dialog and
        // stops, so loadPurchaseInfoApi runs only when at least one product came back.
        mBillingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->
            // check billingResult
            // process returned productDetailsList
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                if (productDetailsList.isEmpty()) {
                    ViewUtil.showDialog(
                        activity,
                        title = "",
                        message = activity.getString(R.string.in_app_dialog_no_purchase_item_message),
                        positive = activity.getString(R.string.in_app_dialog_no_purchase_item_positive),
                        positiveListener = null
                    )
                } else {
                    // Later queries overwrite entries with the same id; once the map is filled,
                    // the server product list is requested with platform "2" and productType "1".
                    for (productDetails in productDetailsList) {
                        // Process the result.
                        val productId = productDetails.productId
                        mSkuHashMap[productId] = productDetails
                    }
                    //API
                    loadPurchaseInfoApi(activity, "2", "1")
                }
            }
        }
    }

    /**
     * Consumes the purchase by its token; the upload in processPurchases runs only if consumption
     * succeeds, and a failed consume is only logged.
     */
    private fun handleConsumedPurchases(activity: Activity, purchase: Purchase) {
        Logger.d("TAG_INAPP", "handleConsumablePurchasesAsync foreach it is $purchase")
        val consumeParams =
            ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()

        mBillingClient.consumeAsync(consumeParams) { billingResult, outToken ->
            mHandler.post {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Logger.d("TAG_INAPP, Update the appropriate tables/databases to grant user the items")
                    Logger.d("TAG_INAPP, purchaseToken=$outToken")
                    processPurchases(activity, purchase)
                } else {
                    Logger.w("TAG_INAPP", billingResult.debugMessage)
                }
            }
        }
    }

    /**
     * Copies the Purchase fields into a PurchaseRequestItem, but only productId and purchaseToken
     * from it reach the upload body built by getPurchaseDataParams.
     */
    private fun processPurchases(activity: Activity, purchase: Purchase) {

        val purchaseRequestItem = PurchaseRequestItem()
        purchaseRequestItem.orderId = purchase.orderId
        purchaseRequestItem.packageName = purchase.packageName
        // Uses the first product id of the purchase; first() throws NoSuchElementException if the
        // list is empty.
        purchaseRequestItem.productId = purchase.skus.first()
        purchaseRequestItem.purchaseTime = purchase.purchaseTime
        purchaseRequestItem.purchaseState = purchase.purchaseState
        purchaseRequestItem.purchaseToken = purchase.purchaseToken
        purchaseRequestItem.autoRenewing = purchase.isAutoRenewing
        purchaseRequestItem.acknowledged = purchase.isAcknowledged

        Logger.d(
            "debug:App處理購買訂單, orderId=${purchase.orderId} " +
                    ",productId=${purchase.skus.first()} " +
                    ",purchaseTime=${purchase.purchaseTime} " +
                    ",purchaseState=${purchase.purchaseState} " +
                    ",purchaseToken=${purchase.purchaseToken} " +
                    ",isAutoRenewing=${purchase.isAutoRenewing} " +
                    ",isAcknowledged=${purchase.isAcknowledged}"
        )

        // case success, then call upload API.
        uploadPurchaseDataApi(activity, getPurchaseDataParams(purchaseRequestItem))
    }

    /**
     * Maps a display position to its cached details; an index outside mProductIdList throws
     * IndexOutOfBoundsException, and an id missing from mSkuHashMap gives null.
     */
    fun getOneSkuDetails(index: Int): ProductDetails? {
        val sku = mProductIdList[index]
        return mSkuHashMap[sku]
    }

    fun getSkuDetailsFromProductId(productId: String): ProductDetails? {
        return mSkuHashMap[productId]
    }


    /**
     * Loads the server-side product texts and merges them with the cached billing prices into
     * purchaseProductList, bestBuyCoin and note.
     */
    private fun loadPurchaseInfoApi(activity: Activity, platform: String, productType: String) {
        val requestMap = HashMap<String, String>().apply {
            put("platform", platform)
            put("productType", productType)
        }
        // Reuses the IUser stored in ApiInterface.mApiMap, or builds one and stores it so later
        // calls share the same instance.
        val iUser: IUser = if (ApiInterface.mApiMap.containsKey(IUser::class.java)) {
            ApiInterface.mApiMap[IUser::class.java] as IUser
        } else {
            val retrofit = Retrofit.Builder()
                .baseUrl("https://members.publisher.example/api/")
                .client(UnsafeOkHttpClient.unsafeOkHttpClient.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            retrofit.create(IUser::class.java).also {
                ApiInterface.mApiMap[IUser::class.java] = it
            }
        }

        // retry(3) resubscribes up to three times after an error, so onError sees only the fourth
        // failure; return codes other than the four listed change nothing.
        iUser.getOneTimeProductInfo(requestMap)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                isLoading.value = true
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .retry(3)
            .subscribeBy(
                onNext = {
                    val code = it.returnCode

                    Logger.d("API loadPurchaseInfoApi() onNext,code=$code")
                    when (code) {
                        // Success
                        "0000" -> {
                            purchaseTitle = it.jData?.title
                            purchaseSubTitle = it.jData?.subTitle

                            // Products are added in server order; a product missing from
                            // mSkuHashMap still gets a row, with null price and currency.
                            it.jData?.productList?.forEach { productItem ->
                                productItem.productId?.let { productId ->
                                    mProductIdList.add(productId)
                                }
                                val productDetails = mSkuHashMap[productItem.productId]
                                // Drops every ".00" in the billing price, for example "$30.00"
                                // becomes "$30".
                                var productPrice =
                                    productDetails?.oneTimePurchaseOfferDetails?.formattedPrice?.replace(
                                        ".00",
                                        ""
                                    )

                                val productCurrency =
                                    mSkuHashMap[productItem.productId]?.oneTimePurchaseOfferDetails?.priceCurrencyCode

                                // For TWD the currency code is prefixed, so "$30" with code TWD
                                // becomes "TWD$30"; other currencies keep the bare formatted
                                // price.
                                if (productCurrency == "TWD") {
                                    productPrice = productCurrency + productPrice
                                }

                                // Compares with "" only, so a null subtitle also counts as present
                                // and gives true.
                                val hasSubTitle = productItem.subtitle != ""
                                addProductListElement(
                                    BillingCoin(
                                        productId = productItem.productId,
                                        name = productItem.title,
                                        explain = productItem.subtitle,
                                        button = productItem.buttonText,
                                        bestBargain = productItem.recommend,
                                        titleCentralVertical = hasSubTitle,
                                        currencyCode = productCurrency,
                                        price = productPrice,
                                        imageUrl = productItem.imageUrl,
                                        description = productItem.instruction,
                                        notice = productItem.attention
                                    )
                                )
                                // A recommended product also enables the best-plan area through
                                // showBestPlan; the copy in bestBuyCoin always has bestBargain
                                // true.
                                if (productItem.recommend == true) {
                                    bestBuyCoin.value = BillingCoin(
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null
                                    )
                                    bestBuyCoin.value = BillingCoin(
                                        productId = productItem.productId,
                                        name = productItem.title,
                                        explain = productItem.subtitle,
                                        button = productItem.buttonText,
                                        bestBargain = true,
                                        titleCentralVertical = hasSubTitle,
                                        currencyCode = productCurrency,
                                        price = productPrice,
                                        imageUrl = productItem.imageUrl,
                                        description = productItem.instruction,
                                        notice = productItem.attention
                                    )
                                    showBestPlan.value = true
                                }
                            }
                            // Turns each literal backslash-n pair sent by the server into a real
                            // line break, so "a\nb" as typed text becomes two lines.
                            note.value =
                                it.jData?.attention?.replace("\\n", "\n")

                        }
                        "4000" -> {
                            Logger.e("取得後台內購商品資訊列表的API回傳 returnCode=4000, parameter_failed:參數錯誤")
                        }
                        "4010" -> {
                            Logger.e("取得後台內購商品資訊列表的API回傳 returnCode=4010, unauthorized:未登入")
                        }
                        "5000" -> {
                            Logger.e("取得後台內購商品資訊列表的API回傳 returnCode=5000, failed:系統錯誤")
                        }
                    }
                },
                onComplete = {
                    isLoading.value = false
                },
                onError = {
                    Logger.e("loadPurchaseInfoApi:${it.message}")
                    isLoading.value = false
                    ViewUtil.showDialog(
                        activity,
                        title = "",
                        message = activity.getString(R.string.in_app_dialog_restore_api_fail_message),
                        positive = activity.getString(R.string.in_app_dialog_restore_api_fail_positive),
                        positiveListener = null,
                    )
                }
            )
    }

    /**
     * Publishes a new list instance holding every row so far, so observers get one update per
     * added product and never hold the backing list.
     */
    internal fun addProductListElement(item: BillingCoin) {
        purchaseProductRaw.add(item)
        purchaseProductList.value = arrayListOf<BillingCoin>().also {
            it.addAll(purchaseProductRaw)
        }
    }

    /**
     * Sends the purchase to the member API with the stored token; without a token no request is
     * made, but isLoading is still set to true.
     */
    private fun uploadPurchaseDataApi(activity: Activity, purchase: PurchaseCompletedItem) {
        val token = CookiesValueUtil.getToken()

        isLoading.value = true
        if (token != null) {
            val iUser: IUser = if (ApiInterface.mApiMap.containsKey(IUser::class.java)) {
                ApiInterface.mApiMap[IUser::class.java] as IUser
            } else {
                val retrofit = Retrofit.Builder()
                    .baseUrl("https://members.publisher.example/api/")
                    .client(UnsafeOkHttpClient.unsafeOkHttpClient.build())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                retrofit.create(IUser::class.java).also {
                    ApiInterface.mApiMap[IUser::class.java] = it
                }
            }
            // Retries repeat the same upload up to three times; "4010" and unlisted codes leave
            // isPurchaseSuccess unchanged.
            iUser.uploadInAppBillingData(token, purchase)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(3)
                .subscribeBy(
                    onNext = {
                        val code = it.returnCode
                        val productTitle = it.jData?.productTitle
                        val startTime = it.jData?.startTime
                        val expiredTime = it.jData?.expiredTime

                        Logger.d(
                            "API uploadPurchaseDataApi() onNext,code=$code, " +
                                    "title=$productTitle," +
                                    "startTime=$startTime," +
                                    "expiredTime=$expiredTime"
                        )

                        when (code) {
                            //success
                            "0000" -> {
                                isPurchaseSuccess.value = true
                            }
                            "4000" -> {
                                isPurchaseSuccess.value = false
                                Logger.e("API回傳 returnCode=4000, parameter_failed:參數錯誤")
                            }
                            "5000" -> {
                                isPurchaseSuccess.value = false
                                Logger.e("API回傳 returnCode=5000, failed:系統錯誤")
                            }
                        }
                    },
                    onComplete = {
                        Logger.d("API uploadPurchaseDataApi() onComplete")
                        isLoading.value = false
                    },
                    onError = {
                        Logger.e("$it")
                        isLoading.value = false
                        isPurchaseSuccess.value = false
                    }
                )
        }
    }

    /**
     * Fetches the member's coin balance; like uploadPurchaseDataApi, it needs the stored token and
     * sets isLoading before checking for it.
     */
    private fun getMemberCoinApi(activity: Activity) {
        val token = CookiesValueUtil.getToken()

        isLoading.value = true
        if (token != null) {
            Logger.d("getMemberCoinApi")
            val iUser: IUser = if (ApiInterface.mApiMap.containsKey(IUser::class.java)) {
                ApiInterface.mApiMap[IUser::class.java] as IUser
            } else {
                val retrofit = Retrofit.Builder()
                    .baseUrl("https://members.publisher.example/api/")
                    .client(UnsafeOkHttpClient.unsafeOkHttpClient.build())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                retrofit.create(IUser::class.java).also {
                    ApiInterface.mApiMap[IUser::class.java] = it
                }
            }
            iUser.getMemberCoin(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(3)
                .subscribeBy(
                    onNext = {
                        val code = it.returnCode
                        val coins = it.jData?.storedValue


                        Logger.d(
                            "API restorePurchaseApi() onNext,code=$code,coins=${coins}"
                        )

                        when (code) {
                            //success
                            "0000" -> {
                                // NumberFormat.format with Locale.US adds comma grouping, so 1000
                                // becomes "1,000"; codes other than "0000" leave mCoins unchanged.
                                try {
                                    mCoins.value =
                                        NumberFormat.getNumberInstance(Locale.US).format(coins)
                                } catch (e: NumberFormatException) {
                                    Logger.e("NumberFormatException")
                                }
                            }
                        }
                    },
                    onComplete = {
                        Logger.d("API getMemberCoinApi() onComplete")
                        isLoading.value = false
                    },
                    onError = {
                        Logger.e("$it")
                        isLoading.value = false
                        ViewUtil.showDialog(
                            activity,
                            title = "",
                            message = activity.getString(R.string.in_app_dialog_restore_api_fail_message),
                            positive = activity.getString(R.string.in_app_dialog_restore_api_fail_positive),
                            positiveListener = null,
                        )
                    }
                )
        }
    }

    /**
     * Builds the upload body from the purchase's product id and token plus the cached product
     * details; platform 2 is the same value sent as platform when the product list is loaded.
     */
    private fun getPurchaseDataParams(
        purchaseRequestItem: PurchaseRequestItem
    ): PurchaseCompletedItem {

        return PurchaseCompletedItem().apply {
            platform = 2
            productId = purchaseRequestItem.productId

            val productDetails = mSkuHashMap[purchaseRequestItem.productId]
            val originalPrice = productDetails?.oneTimePurchaseOfferDetails?.formattedPrice
            // Null when the product was never cached or has no one-time offer; otherwise the
            // formatted price is passed to NumberValueUtil.getPrice.
            price =
                if (productDetails != null && originalPrice != null) {
                    NumberValueUtil.getPrice(
                        originalPrice
                    )
                } else {
                    null
                }
            // Null under the same conditions as price, since it comes from the same cached entry.
            currencyUnit =
                mSkuHashMap[purchaseRequestItem.productId]?.oneTimePurchaseOfferDetails?.priceCurrencyCode
            userDeviceId = MyApplication.prefUtil.uuid
            purchaseToken = purchaseRequestItem.purchaseToken
        }
    }

    /**
     * Replaces the URLSpans taken from sp with CustomerTextClick spans on the TextView's current
     * text; if that text is not Spannable, nothing changes.
     */
    fun setTextHyperLinkListener(fragment: Fragment, textView: TextView, sp: Spanned) {
        val currentText = textView.text

        if (currentText is Spannable) {
            // Span positions come from sp but are applied to the TextView's text, so both must
            // hold the same characters at those offsets.
            val spans: Array<URLSpan> = sp.getSpans(0, currentText.length, URLSpan::class.java)

            val newText = SpannableStringBuilder(currentText).apply {
                // Removes every span from the copy, formatting included, so only the click spans
                // added below remain.
                clearSpans()

                for (urlSpan: URLSpan in spans) {
                    val url = urlSpan.url

                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge out of the
                    // clickable range.
                    setSpan(
                        CustomerTextClick(fragment, url),
                        sp.getSpanStart(urlSpan),
                        sp.getSpanEnd(urlSpan),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            textView.text = newText
        }
    }

    /**
     * Replaces normal URL opening with app handling; the Fragment is used to reach its Activity
     * when the span is clicked.
     */
    private class CustomerTextClick(
        private val fragment: Fragment,
        private val url: String
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            when (url) {
                "link://contact_us" -> {
                    fragment.activity?.let {
                        CommonUtil.sendEmail(
                            it,
                            "support@publisher.example",
                            "Hi，我有意見想回饋給本App",
                            CommonUtil.getMailBody(it)
                        )
                    }
                }
            }
        }
    }

}
