/*
 * Runs a subscription paywall on top of the Play Billing library. initBilling builds a
 * BillingClient; once it connects, it queries product details and the user's owned subscriptions,
 * then asks the server for the screen's copy. Purchases reported to the update listener are
 * acknowledged with Play and, only after that succeeds, uploaded to the server along with the
 * resource id and type stored at init. The restore path instead sends each owned subscription's
 * token to a restore endpoint. mSkuHashMap and mPurchasedList are filled by billing callbacks and
 * read later by lookups, tracking and restore, and initBilling or restoreAfterLogin must run
 * before anything touches the lateinit mBillingClient.
 */
package com.eltezo.businessweek.reader.newarch.presentation.billing

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.eltezo.businessweek.reader.R
import com.eltezo.businessweek.reader.connect.api.ApiInterface
import com.eltezo.businessweek.reader.connect.api.IUser
import com.eltezo.businessweek.reader.data.network.UnsafeOkHttpClient
import com.eltezo.businessweek.reader.newarch.data.model.api.PurchaseCompletedItem
import com.eltezo.businessweek.reader.newarch.data.model.api.PurchaseRequestItem
import com.eltezo.businessweek.reader.newarch.data.model.common.BillingCopywritingSubTitle
import com.eltezo.businessweek.reader.newarch.data.model.common.BillingCopywritingTitle
import com.eltezo.businessweek.reader.newarch.data.model.common.BillingProduct
import com.eltezo.businessweek.reader.newarch.data.model.db.ResponsePurchasedData
import com.eltezo.businessweek.reader.newarch.presentation.BaseViewModel
import com.eltezo.businessweek.reader.newarch.utils.ViewUtil
import com.eltezo.businessweek.reader.other.MyApplication
import com.eltezo.businessweek.reader.ui.web.WebActivity
import com.eltezo.businessweek.reader.utils.CommonUtil
import com.eltezo.businessweek.reader.utils.CookiesValueUtil
import com.eltezo.businessweek.reader.utils.DateTimeUtil
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class BillingViewModel(application: Application) : BaseViewModel(application) {

    val clickListener = ObservableField<View.OnClickListener>()
    /**
     * Rebuilt by both initBilling and restoreAfterLogin; reading it before either has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBillingClient: BillingClient
    /**
     * Keyed by product id and filled from every OK product-details answer in querySkuDetails.
     * Entries are only added or replaced, and getOneSkuDetails and processDataTracking read them.
     */
    val mSkuHashMap: MutableMap<String, ProductDetails> = mutableMapOf()
    /**
     * This class only reads it, in getOneSkuDetails, where an index outside its size throws.
     */
    internal val mSkuIdList = mutableListOf<String>()
    /**
     * Starts at -1, and no method in this class changes it.
     */
    val mSkuSelectedPosition = MutableLiveData(-1)
    var userId = MutableLiveData<String>()
    var purchaseCompleted = MutableLiveData<String>()
    internal val purchaseTitleRaw = mutableListOf<BillingCopywritingTitle>()
    /**
     * The LiveData lists start as empty lists rather than null, so observers get a usable value
     * before anything is posted.
     */
    val purchaseTitleList = MutableLiveData<List<BillingCopywritingTitle>>(listOf())
    internal val purchaseSubTitleRaw = mutableListOf<BillingCopywritingSubTitle>()
    val purchaseSubTitleList = MutableLiveData<List<BillingCopywritingSubTitle>>(listOf())
    internal val purchaseProductRaw = mutableListOf<BillingProduct>()
    val purchaseProductList = MutableLiveData<List<BillingProduct>>(listOf())
    var note = MutableLiveData<String>()
    val purchasedPlanTitle = MutableLiveData<String>()
    val purchasedPlanPeriod = MutableLiveData<String>()
    val purchasedPlanAutoRenewDate = MutableLiveData<String>()
    /**
     * Set true when an upload completes and false when a restore completes; login reads it to pick
     * request code 200 or 201.
     */
    var isPurchaseProcess = MutableLiveData<Boolean>()
    /**
     * Set true only when the purchase flow answers USER_CANCELED.
     */
    var purchaseCancel = MutableLiveData<Boolean>()

    var bottomBarHeight = ObservableField<Int>()

    val restoreLoginTitle = MutableLiveData<String>()
    val restoreLoginDescription = MutableLiveData<String>()
    val restoreLoginBtnText = MutableLiveData<String>()
    var isRestoreLoginNeedReLogin = MutableLiveData<Boolean>()

    /**
     * Read only by getOrderInfo, which returns an empty Bundle while this is null.
     */
    var mResponsePurchasedData: ResponsePurchasedData? = null
    /**
     * Holds the last owned-subscriptions list from Play. fetchPurchasedItems replaces it only with
     * a non-empty list, so an empty answer keeps the old value. restoreAfterLogin assigns whatever
     * list arrives, even an empty one.
     */
    var mPurchasedList: List<Purchase>? = null
    private lateinit var purchasesUpdatedListener: PurchasesUpdatedListener
    /**
     * These keep their defaults until initBilling gets a non-empty product type and id. resourceId
     * and resourceType are copied into every uploaded purchase.
     */
    private var productType: String = "0"
    private var productId: String = ""
    private var resourceType: String = ""
    private var resourceId: String = ""
    private var businessType: String? = null
    private var businessName: String? = null

    /**
     * Overwritten by every loadPurchaseInfoApi call. It is non-empty only when querySkuDetails
     * passes the discount constant, which it does for a non-coupon product without a business
     * type.
     */
    var mDiscountOfferId: String = ""

    /**
     * The six context values are stored only when both productType and productId are non-empty.
     * Otherwise the earlier values or defaults stay, and the resource and business arguments of
     * that call are dropped. It then builds a new client whose OK setup starts the product query
     * and the owned-purchase query side by side. The product answer can therefore arrive while
     * mPurchasedList is still unset.
     */
    fun initBilling(activity: Activity, productType: String, productId: String, resourceType: String, resourceId: String, businessType: String? = null, businessName: String? = null) {
        if (productType.isNotEmpty() && productId.isNotEmpty()) {
            this.productType = productType
            this.resourceId = resourceId
            this.resourceType = resourceType
            this.productId = productId
            this.businessType = businessType
            this.businessName = businessName
        }

        // Initialize BillingClient with PurchasesUpdatedListener
        purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
            val responseCode = billingResult.responseCode
            val debugMessage = billingResult.debugMessage
            Logger.d("PurchasesUpdatedListener responseCode=$responseCode")
            Logger.d("PurchasesUpdatedListener debugMessage=$debugMessage")
            Logger.d("PurchasesUpdatedListener purchases list=$purchases")
            // Codes not listed, such as ERROR or BILLING_UNAVAILABLE, match no branch and are
            // ignored.
            when (responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    // OK can arrive with a null list; the listener returns without acknowledging
                    // or tracking anything.
                    if (purchases == null) {
                        Logger.e("onPurchasesUpdated:null purchase list")
                        return@PurchasesUpdatedListener
                    }
                    for (purchase in purchases) {
                        val gson = Gson()
                        var gPurchaseJsonString = purchase.toString()
                        // Purchase.toString puts a fixed prefix before the purchase JSON.
                        // Stripping it leaves only the JSON object, so Gson can map its fields
                        // onto PurchaseRequestItem. This item feeds only tracking; the upload
                        // builds its own item in processPurchases.
                        gPurchaseJsonString = gPurchaseJsonString.replace("Purchase. Json: ", "")
                        val item = gson.fromJson(gPurchaseJsonString, PurchaseRequestItem::class.java)

                        // if this purchase is purchasing a subscription, but it is not acknowledged already
                        acknowledgePurchase(activity, purchase)
                        // Tracking runs for every purchase in the list, whatever its state. It
                        // runs right after acknowledgement is requested, without waiting for that
                        // answer.
                        processDataTracking(item)
                    }
                }
                BillingClient.BillingResponseCode.USER_CANCELED -> {
                    Logger.e("onPurchasesUpdated: User canceled the purchase")
                    // Observers learn of the cancel only through this flag; nothing else changes.
                    purchaseCancel.value = true
                }
                BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> Logger.e("服務暫時不可使用")
                BillingClient.BillingResponseCode.DEVELOPER_ERROR -> Logger.e("購買設定有誤")
                // An already owned item is only logged, and no acknowledgement or upload starts
                // from here.
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                    Logger.e("onPurchasesUpdated: The user already owns this item")
                }
            }
        }

        // Each call creates a fresh client and replaces the reference to the previous one.
        mBillingClient = BillingClient.newBuilder(activity)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases() // Used to support pending purchases in purchasesUpdatedListener
            .build()
        mBillingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Only an OK setup result starts the queries; any other result leaves the screen
                // without product data and shows no message.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready.
                    querySkuDetails(activity)
                    fetchPurchasedItems()
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /**
     * Builds its own client whose update listener only logs, so purchases reported to it are
     * neither acknowledged nor uploaded. The setup result is not checked, so the
     * owned-subscription query is sent whatever setup answers.
     */
    fun restoreAfterLogin(activity: Activity) {
        // Initialize BillingClient with a listener that only logs updates
        purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
            val responseCode = billingResult.responseCode
            val debugMessage = billingResult.debugMessage
            Logger.d("PurchasesUpdatedListener responseCode=$responseCode")
            Logger.d("PurchasesUpdatedListener debugMessage=$debugMessage")
            Logger.d("PurchasesUpdatedListener purchases list=$purchases")
        }

        mBillingClient = BillingClient.newBuilder(activity)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases() // Used to support pending purchases in purchasesUpdatedListener
            .build()
        mBillingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // restorePurchase reads the list the query leaves, so it waits for the answer.
                mBillingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()) { _, purchases ->
                    mPurchasedList = purchases
                    restorePurchase(activity)
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /**
     * Asks Play for subscription details of the product id set at init, or of the three archive
     * plans when none was set. For example, initBilling with productId "x" queries only "x". The
     * answers go into mSkuHashMap, and then the screen copy is requested from the server.
     */
    fun querySkuDetails(activity: Activity) {
        var skuList = listOf("bwplus_archive_1m", "bwplus_archive_3m", "bwplus_archive_12m")
        if (productId.isNotEmpty()) {
            skuList = listOf(productId)
        }
        Logger.d("querySkuDetails() skuList=$skuList")

        val products = mutableListOf<QueryProductDetailsParams.Product>()
        for (sku in skuList) {
            // Every id is queried as a subscription product.
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(sku).setProductType(BillingClient.ProductType.SUBS).build())
        }
        val productDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        // A non-OK answer matches no branch, so nothing is stored and no dialog appears.
        mBillingClient.queryProductDetailsAsync(productDetailsParams) { billingResult: BillingResult, productDetails: MutableList<ProductDetails> ->
            val responseCode = billingResult.responseCode
            when (responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    if (productDetails.isNotEmpty()) {
                        for (p in productDetails) {
                            val productId = p.productId
                            mSkuHashMap[productId] = p
                        }

                        // Coupon products ask for copy with productType alone: no business fields
                        // and no discount offer.
                        if (productType == "coupon") {
                            loadPurchaseInfoApi(
                                activity,
                                "2",
                                productType
                            )
                        } else {
                            // subscribe api
                            if (businessType != null) {
                                // businessType is read again with !! because a mutable property
                                // cannot be smart-cast after the null check.
                                loadPurchaseInfoApi(
                                    activity,
                                    "2",
                                    productType,
                                    businessType!!,
                                    businessName
                                )
                                // The impression event uses productType as its product name and is
                                // sent only on this business path.
                                sendUleApiImpression(productType)
                            } else {
                                // For example, productType "0" with no business type sends the
                                // request with mDiscountOfferId set to the discount constant.
                                loadPurchaseInfoApi(
                                    activity,
                                    "2",
                                    productType,
                                    discountOfferId = BillingHelper.DISCOUNT_OFFER_ID_2024_DOUBLE_12
                                )
                            }
                        }
                    } else {
                        // Shown when Play answers OK but returns details for none of the requested
                        // ids.
                        ViewUtil.showDialog(
                            activity,
                            "",
                            activity.getString(R.string.in_app_dialog_no_purchase_item_message),
                            activity.getString(R.string.in_app_dialog_no_purchase_item_positive),
                            null
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns at once; the answer arrives later on the callback. Only an OK, non-empty answer
     * replaces mPurchasedList.
     */
    fun fetchPurchasedItems() {
        val purchasesQueryParams = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        mBillingClient.queryPurchasesAsync(purchasesQueryParams) { billingResult: BillingResult, purchasesList: MutableList<Purchase> ->
            val responseCode = billingResult.responseCode
            when (responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    if (purchasesList.isNotEmpty()) {
                        mPurchasedList = purchasesList
                        Logger.d("getPurchasedItems() PurchasesList=$mPurchasedList")
                    }
                }
            }
        }
    }

    /**
     * Only purchases in PURCHASED state that Play has not yet acknowledged are acknowledged.
     * Pending or already acknowledged purchases are skipped. Because the upload starts only from
     * the acknowledgement callback, skipped purchases are never uploaded from this path.
     */
    private fun acknowledgePurchase(activity: Activity, purchase: Purchase) {
        val mAcknowledgePurchaseResponseListener = AcknowledgePurchaseResponseListener {
            Logger.d("AcknowledgePurchaseResponseListener code=${it.responseCode}")
            // The upload is started through mHandler rather than inside the callback.
            // uploadPurchaseDataApi assigns LiveData values with .value, which LiveData allows
            // only on the main thread.
            mHandler.post {
                // Once acknowledged, report the purchase to the server
                if (it.responseCode == BillingClient.BillingResponseCode.OK) {
                    processPurchases(activity, purchase)
                }
            }
        }
        // Only purchased items that are not yet acknowledged are acknowledged
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED)
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, mAcknowledgePurchaseResponseListener)
            }
    }

    /** Uploads an acknowledged purchase to the server */
    private fun processPurchases(activity: Activity, purchases: Purchase) {
        val item = PurchaseRequestItem()
        item.orderId = purchases.orderId
        item.packageName = purchases.packageName
        // Only the first product of the purchase is recorded.
        item.productId = purchases.skus.first()
        item.purchaseTime =  purchases.purchaseTime
        item.purchaseState = purchases.purchaseState
        item.purchaseToken = purchases.purchaseToken
        item.autoRenewing = purchases.isAutoRenewing
        item.acknowledged = purchases.isAcknowledged
        item.resourceId = resourceId
        item.resourceType = resourceType
        Log.e("TAG", "debug:App處理購買訂單, orderId=${purchases.orderId} ,productId=${purchases.skus.first()} ,purchaseTime=${purchases.purchaseTime} ," +
                "purchaseState=${purchases.purchaseState} ,purchaseToken=${purchases.purchaseToken} " +
                ",isAutoRenewing=${purchases.isAutoRenewing} ,isAcknowledged=${purchases.isAcknowledged}")
        // Converts the item to the server's request shape, which adds platform 2 and the device
        // id.
        uploadPurchaseDataApi(activity, purchaseRequestItem = getPurchaseDataParams(item))
    }

    /**
     * The loop does not stop early, so the result is the token of the last purchase in the list.
     * For purchases A then B it returns B's token, and it returns null when no list is loaded or
     * the list is empty.
     */
    fun getOldPurchaseToken(): String? {
        var oldToken: String? = null
        mPurchasedList?.let { purchaseList ->
            for (purchase in purchaseList)
                oldToken = purchase.purchaseToken
        }
        return oldToken
    }

    /**
     * If several purchases share the token, the last match wins. Returns null when nothing matches
     * or no list is loaded.
     */
    fun getProductIdFromPurchaseToken(token: String): String? {
        var productId: String? = null
        mPurchasedList?.let { purchaseList ->
            for (purchase in purchaseList)
                if (purchase.purchaseToken == token)
                    productId = purchase.skus.first()
        }
        return productId
    }

    /**
     * Always sends platform and productType, and adds businessType and businessName only when they
     * are non-null; for example, the coupon path sends {platform=2, productType=coupon}.
     * mDiscountOfferId is recorded before the request, so it holds the new value even if the
     * request fails.
     */
    private fun loadPurchaseInfoApi(
        activity: Activity,
        platform: String,
        productType: String,
        businessType: String? = null,
        businessName: String? = null,
        discountOfferId: String = ""
    ) {
        mDiscountOfferId = discountOfferId
        val map: HashMap<String, String> = hashMapOf()
        map["platform"] = platform
        map["productType"] = productType
        businessType?.let {
            map["businessType"] = it
        }
        businessName?.let {
            map["businessName"] = it
        }
        // Reuses the IUser service cached in ApiInterface.mApiMap, or builds one and stores it so
        // that all three request methods share it afterwards.
        val mApi = let {
            val mApiMap = ApiInterface.mApiMap
            if (mApiMap.containsKey(IUser::class.java))
                mApiMap[IUser::class.java] as IUser
            else Retrofit.Builder()
                .baseUrl("https://club.reader.example/api/")
                .client(UnsafeOkHttpClient.unsafeOkHttpClient.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(IUser::class.java)
                .also {
                    mApiMap[IUser::class.java] = it
                }
        }
        val getApi = mApi.getSubscribeProductInfo(map).subscribeOn(Schedulers.io())

        // Subscription travels upward through the chain. The mainThread subscribeOn makes
        // doOnSubscribe set isLoading on the main thread, and the io subscribeOn above it then
        // moves the request itself onto an io thread.
        getApi
            .doOnSubscribe { isLoading.value = true }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .retry(3L)
            .subscribeBy(
                onError = {
                    Logger.e("loadPurchaseInfoApi:${it.message}")
                    isLoading.value = false
                    ViewUtil.showDialog(
                        activity,
                        "",
                        activity.getString(R.string.in_app_dialog_restore_api_fail_message),
                        activity.getString(R.string.in_app_dialog_restore_api_fail_positive),
                        null
                    )
                },
                onNext = PurchaseInfoApiCallback(activity, this, productType),
                onComplete = {
                    isLoading.value = false
                }
            )
    }

    /**
     * Needs a token from CookiesValueUtil; without one, no request is made.
     */
    private fun uploadPurchaseDataApi(activity: Activity, purchaseRequestItem: PurchaseCompletedItem) {
        val token = CookiesValueUtil.getToken()
        isLoading.value = true
        if (token == null) return
        val mApi = let {
            val mApiMap = ApiInterface.mApiMap
            if (mApiMap.containsKey(IUser::class.java))
                mApiMap[IUser::class.java] as IUser
            else Retrofit.Builder()
                .baseUrl("https://club.reader.example/api/")
                .client(UnsafeOkHttpClient.unsafeOkHttpClient.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(IUser::class.java)
                .also {
                    mApiMap[IUser::class.java] = it
                }
        }
        val mUploadPurchaseDataApi = mApi.uploadInAppBillingData(token, purchaseRequestItem).subscribeOn(Schedulers.io())

        mUploadPurchaseDataApi
            .observeOn(AndroidSchedulers.mainThread())
            .retry(3L)
            .subscribeBy(
                onError = {
                    Logger.e("$it")
                    isLoading.value = false
                    ViewUtil.showDialog(
                        activity,
                        activity.getString(R.string.in_app_dialog_purchase_api_fail_title),
                        activity.getString(R.string.in_app_dialog_purchase_api_fail_message),
                        activity.getString(R.string.in_app_dialog_purchase_api_fail_positive),
                        null
                    )
                },
                onNext = UploadPurchaseDataApiHandler(activity, this),
                onComplete = {
                    Logger.d("API uploadPurchaseDataApi() onComplete")
                    isPurchaseProcess.value = true
                    isLoading.value = false
                }
            )
    }

    /**
     * Sends one owned purchase to the restore endpoint and needs the same token as the upload;
     * without one, no request is made. On completion isPurchaseProcess becomes false, so a later
     * login uses request code 201.
     */
    private fun restorePurchaseApi(activity: Activity, purchaseRequestItem: PurchaseCompletedItem) {
        val token = CookiesValueUtil.getToken()
        isLoading.value = true
        if (token == null) return
        Logger.d("restorePurchaseApi token=***")
        val mApi = let {
            val mApiMap = ApiInterface.mApiMap
            if (mApiMap.containsKey(IUser::class.java))
                mApiMap[IUser::class.java] as IUser
            else Retrofit.Builder()
                .baseUrl("https://club.reader.example/api/")
                .client(UnsafeOkHttpClient.unsafeOkHttpClient.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(IUser::class.java)
                .also {
                    mApiMap[IUser::class.java] = it
                }
        }
        val restorePurchaseApi = mApi.restorePurchase(token, purchaseRequestItem).subscribeOn(Schedulers.io())

        restorePurchaseApi
            .observeOn(AndroidSchedulers.mainThread())
            .retry(3L)
            .subscribeBy(
                onError = {
                    Logger.e("$it")
                    isLoading.value = false
                    ViewUtil.showDialog(
                        activity,
                        "",
                        activity.getString(R.string.in_app_dialog_restore_api_fail_message),
                        activity.getString(R.string.in_app_dialog_restore_api_fail_positive),
                        null
                    )
                },
                onNext = RestorePurchaseApiHandler(activity, this),
                onComplete = {
                    Logger.d("API restorePurchaseApi() onComplete")
                    isPurchaseProcess.value = false
                    isLoading.value = false
                }
            )
    }

    /**
     * platform is fixed at 2, the same value querySkuDetails sends as a string. userDeviceId comes
     * from the app's stored uuid.
     */
    private fun getPurchaseDataParams(purchaseRequestItem: PurchaseRequestItem): PurchaseCompletedItem {
        val purchaseData = PurchaseCompletedItem()
        purchaseData.platform = 2
        purchaseData.productId = purchaseRequestItem.productId
        purchaseData.userDeviceId = MyApplication.prefUtil.uuid
        purchaseData.purchaseToken = purchaseRequestItem.purchaseToken
        purchaseData.resourceId = purchaseRequestItem.resourceId
        purchaseData.resourceType = purchaseRequestItem.resourceType
        return purchaseData
    }

    /**
     * Fills up to three keys from mResponsePurchasedData. "plan" is the title in full-width
     * parentheses, "period" is set only when both start and expiry exist, and "autoRenewDate" is
     * set only when the expiry exists. With no data, the Bundle is empty.
     */
    fun getOrderInfo(activity: Activity): Bundle {
        val getOrderInfoData = Bundle()
        mResponsePurchasedData?.let { purchaseHistory ->
            val title = purchaseHistory.title
            val start = purchaseHistory.startTime
            val end = purchaseHistory.expiryTime
            Logger.d("getOrderInfoFromSQLite() title=$title, start=$start, end=$end")
            getOrderInfoData.putString("plan", "（$title）")
            var period: String? = null
            if (start != null && end != null)
                period = getPlanPeriod(activity, start, end)
            period?.let { getOrderInfoData.putString("period", it) }
            end?.let { getOrderInfoData.putString("autoRenewDate", getAutoRenewDate(it)) }
        }

        return getOrderInfoData
    }

    // Plan period for displaying purposes only
    private fun getPlanPeriod(activity: Activity, start: Long, end: Long): String {
        // Both times go through DateTimeUtil.getDate and fill the resource string's two
        // placeholders in the order start, end.
        return String.format(activity.getString(R.string.in_app_completed_period_value), DateTimeUtil.getDate(start), DateTimeUtil.getDate(end))
    }

    // Auto renew date from subscription end date for displaying purposes only
    private fun getAutoRenewDate(end: Long): String {
        // Uses mContext instead of an Activity, so it needs no caller-supplied context.
        return String.format(mContext.getString(R.string.in_app_completed_auto_renew), DateTimeUtil.getDate(end))
    }

    // Replaces the URL spans of the text with CustomerTextClick spans
    fun setTextHyperLinkListener(fragment: Fragment, textView: TextView, sp: Spanned) {
        // The text is copied and all its spans are cleared, so earlier styling is dropped and only
        // the URL ranges found in sp stay clickable. Those offsets come from sp, so sp must hold
        // text laid out the same as textView.text.
        val span = textView.text
        if (span is Spannable) {
            val urls = sp.getSpans(0, span.length, URLSpan::class.java)
            val ssb = SpannableStringBuilder(span)

            ssb.clearSpans()
            for (url in urls) {
                ssb.setSpan(CustomerTextClick(fragment, url.url), sp.getSpanStart(url), sp.getSpanEnd(url), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            textView.text = ssb
        }
    }

    /**
     * Starts a new owned-purchase query but reads mPurchasedList straight away. It therefore works
     * on the list already stored by restoreAfterLogin or an earlier fetch, not on this query's
     * answer.
     */
    fun restorePurchase(activity: Activity) {
        fetchPurchasedItems()
        val purchaseList = mPurchasedList
        if (!purchaseList.isNullOrEmpty()) {
            // Each owned purchase gets its own restore request. For example, two subscriptions
            // lead to two requests, and each can show its own failure dialog.
            for (purchase in purchaseList) {
                val item = PurchaseRequestItem()
                item.productId = purchase.skus.first()
                item.purchaseToken = purchase.purchaseToken
                restorePurchaseApi(activity, purchaseRequestItem = getPurchaseDataParams(item))
            }
        } else {
            // Shown when no list is stored or the stored list is empty.
            ViewUtil.showDialog(
                activity,
                "",
                activity.getString(R.string.in_app_dialog_no_purchase_record_message),
                activity.getString(R.string.in_app_dialog_no_purchase_record_positive),
                null
            )
        }
    }

    /**
     * Opens the web login page for the payment flow. The request code is 200 only when
     * isPurchaseProcess is true, meaning an upload has completed; it is 201 when the flag is false
     * or was never set.
     */
    fun login(fragment: Fragment) {
        val args = Bundle()
        args.putString("Url", "https://club.reader.example/#/login?origin=payment")
        val webIntent = Intent(fragment.activity, WebActivity::class.java)
        webIntent.putExtras(args)

        if (isPurchaseProcess.value == true)
            fragment.startActivityForResult(webIntent, 200)
        else
            fragment.startActivityForResult(webIntent, 201)
    }

    /**
     * Maps a list position to product details through mSkuIdList. Returns null when that id has no
     * stored details, and throws when the index is out of range.
     */
    fun getOneSkuDetails(index: Int): ProductDetails? {
        return mSkuHashMap[mSkuIdList[index]]
    }

    private fun getUserIdTask(): Flow<String> = flow { emitUserId() }
    fun fetchUserId() {
        // The flow runs on Dispatchers.Default, while collection stays on viewModelScope's
        // dispatcher. It is retried up to 5 times while shouldRetryAfterDelay returns true for the
        // error. An error left after that goes to logUserIdFetchFailure, so it never cancels the
        // scope.
        viewModelScope.launch {
            getUserIdTask()
                .flowOn(Dispatchers.Default)
                .retry(5) { it.shouldRetryAfterDelay() }
                .catch { logUserIdFetchFailure(it) }
                .collect(UserIdCollector(this@BillingViewModel))
        }
    }

    /**
     * Looks up the purchased product's details by id. The name is the product id with a fixed
     * suffix removed. The price is the first pricing phase of the first offer with "$", ".00" and
     * commas stripped, so "$1,490.00" becomes "1490". Nothing is sent when the product is not in
     * mSkuHashMap.
     */
    private fun processDataTracking(item: PurchaseRequestItem) {
        val productName = mSkuHashMap[item.productId]?.productId?.replace(" (商周Plus)","")
        val productPrice = mSkuHashMap[item.productId]?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice?.replace("$","")?.replace(".00","")?.replace(",","")
        if (productName != null && productPrice != null){
            sendUleApiPurchase(productName, productPrice)
        }
    }

    /**
     * All tracking calls pass the app version and two empty fields. They differ only in category,
     * action, label and value; this one sends "ec" and "purchase" with the name and price.
     */
    private fun sendUleApiPurchase(productName: String, productPrice: String){
        CommonUtil.apiUle(
            CommonUtil.getAPPVersionName(MyApplication.getContext()),
            "",
            "",
            "ec",
            "purchase",
            productName,
            productPrice
        )
    }

    /**
     * Impressions carry an empty value field.
     */
    private fun sendUleApiImpression(productName: String){
        CommonUtil.apiUle(
            CommonUtil.getAPPVersionName(MyApplication.getContext()),
            "",
            "",
            "ec",
            "impression",
            productName,
            ""
        )
    }

    /**
     * The "click" action with a product and price, called from outside this class.
     */
    fun sendUleApiSubscribe(productName: String, productPrice: String){
        CommonUtil.apiUle(
            CommonUtil.getAPPVersionName(MyApplication.getContext()),
            "",
            "",
            "ec",
            "click",
            productName,
            productPrice
        )
    }
    /**
     * A button-category event with a fixed label and no value.
     */
    fun sendUleApiLogin(){
        CommonUtil.apiUle(
            CommonUtil.getAPPVersionName(MyApplication.getContext()),
            "",
            "",
            "button",
            "click",
            "signin_to_read",
            ""
        )
    }
    /**
     * Sent on every tap of the restore link, whether or not a restore actually starts.
     */
    fun sendUleApiReSubscribe(){
        CommonUtil.apiUle(
            CommonUtil.getAPPVersionName(MyApplication.getContext()),
            "",
            "",
            "button",
            "click",
            "resub",
            ""
        )
    }

    // Handles clicks on the custom link URLs in the billing text
    private inner class CustomerTextClick(private val fragment: Fragment, private val url: String) : ClickableSpan() {
        /**
         * Only the restore and login URLs trigger anything; any other link in the text does
         * nothing when tapped. Restore needs the fragment to still have its activity, but the
         * resubscribe event is sent either way.
         */
        override fun onClick(widget: View) {
            when (url) {
                "link://restore_purchase" -> {
                    fragment.activity?.let { activity ->
                        restorePurchase(activity)
                    }
                    sendUleApiReSubscribe()
                }
                "link://login" -> {
                    login(fragment)
                    sendUleApiLogin()
                }
            }
        }
    }
}
