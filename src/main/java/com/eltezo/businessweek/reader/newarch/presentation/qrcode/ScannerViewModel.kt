/*
 * Backs a QR scanning screen: it loads a URL whitelist from Firebase Remote Config, takes the
 * first barcode result from the scanner, records whether that text matches the whitelist and
 * reports each accepted scan through the ULE call. The screen is expected to call remoteConfigInit
 * early, because the whitelist stays null until the fetch succeeds and every code counts as
 * invalid until then. The server request runs through RxJava and is held in a CompositeDisposable
 * that is cleared when the ViewModel is cleared, and a code-0000 reply closes the scanner and
 * opens the returned URL in WebActivity.
 */
package com.eltezo.businessweek.reader.newarch.presentation.qrcode

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.hardware.Camera
import android.os.Bundle
import android.view.View

import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.eltezo.businessweek.reader.R
import com.eltezo.businessweek.reader.connect.api.ApiInterface
import com.eltezo.businessweek.reader.connect.api.IUser
import com.eltezo.businessweek.reader.newarch.data.model.gson.QRCodeUrlGson
import com.eltezo.businessweek.reader.newarch.utils.CommonUtil
import com.eltezo.businessweek.reader.newarch.utils.ViewUtil
import com.eltezo.businessweek.reader.other.MyApplication
import com.eltezo.businessweek.reader.ui.web.WebActivity
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import com.google.zxing.ResultPoint
import com.google.zxing.client.android.BeepManager
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.orhanobut.logger.Logger

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.net.URI
import java.net.URISyntaxException

class ScannerViewModel( application: Application) : AndroidViewModel(application) {

    val CAMERA_BACK = Camera.CameraInfo.CAMERA_FACING_BACK

    /**
     * Assigned from outside; while it is null, scans are processed without a beep.
     */
    var beepManager: BeepManager? = null
    private var mWhiteList: List<String>? = null
    private lateinit var remoteConfig: FirebaseRemoteConfig
    val clickListener = ObservableField<View.OnClickListener>()
    var toolbarTitle: MutableLiveData<String> = MutableLiveData("掃描")
    /**
     * Acts as a latch: once true, barcodeCallback ignores further results, since the scanner can
     * report the same code many times.
     */
    val isScanCompleted: MutableLiveData<Boolean> = MutableLiveData(false)
    val scannedCode: MutableLiveData<String> = MutableLiveData("")
    val isScanValidCode = MutableLiveData(false)
    private val disposables = CompositeDisposable()

    /**
     * Remote values are cached for 3600 seconds, so a fetch within an hour of the last one reuses
     * cached values. Binding the listener to the activity drops the callback if that activity
     * stops first.
     */
    fun remoteConfigInit(activity: Activity) {
        remoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = 3600
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(activity) { task ->
                if (task.isSuccessful) {
                    val updated = task.result
                    Logger.d("Config params updated: $updated")
                    fetchRemoteConfigData()
                }
            }
    }

    /**
     * Parses the qrcode parameter, or the XML default if nothing was fetched, as JSON into
     * QRCodeUrlGson and keeps only its whitelist.
     */
    private fun fetchRemoteConfigData() {
        val strJson = remoteConfig["qrcode"].asString()
        val gson = Gson()
        val objGson = gson.fromJson(strJson, QRCodeUrlGson::class.java)
        mWhiteList = objGson.whiteList
    }

    /**
     * Matches a code when it starts with an entry and both have the same host, ignoring case. The
     * host check stops a prefix from matching a longer host: an entry whose host is a.b is a
     * prefix of a code whose host is a.b.c, but the hosts differ, so that code is rejected. If an
     * entry has no parsable host, the prefix alone decides. A null code, or a null or empty
     * whitelist, gives false.
     */
    fun scanCodeInWhiteList(code: String?) : Boolean {
        var inWhiteList = false
        if (code != null && mWhiteList != null && mWhiteList!!.isNotEmpty()) {
            for (whiteUrl in mWhiteList!!) {
                if (code.startsWith(whiteUrl)) {
                    val whiteHost = hostOf(whiteUrl)
                    if (whiteHost == null || whiteHost.equals(hostOf(code), ignoreCase = true)) {
                        inWhiteList = true
                        break
                    }
                }
            }
        }

        return inWhiteList
    }

    /**
     * Returns null both for unparsable text and for URIs without an authority, such as relative
     * paths.
     */
    private fun hostOf(url: String): String? {
        return try {
            URI(url).host
        } catch (e: URISyntaxException) {
            null
        }
    }

    /**
     * The scanner activity is finished before the next page starts, so going back from WebActivity
     * does not return to the scanner. The URL may be null and is passed under the key Url.
     */
    fun launchWebPage(activity: Activity, url: String?) {
        try {
            activity.finish()
            val bundle = Bundle()
            bundle.putString("Url", url)
            ViewUtil.gotoNextPage(activity, WebActivity::class.java, bundle)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    /**
     * Reads the last scanned text, where a null value becomes the string null, and reports whether
     * CommonUtil finds a data parameter in it.
     */
    fun requireSendQRCodeApi() : Boolean {
        val strResult = scannedCode.value.toString()
        return (CommonUtil.getUrlParamsByName(strResult, "data") != null) &&
            (CommonUtil.getUrlParamsByName(strResult, "data") != null)
    }

    /**
     * retry(3) resubscribes up to three more times before onError shows the failure dialog. Adding
     * the subscription to disposables stops callbacks into the activity after onCleared.
     */
    @SuppressLint("CheckResult")
    fun qrCodeApi(activity: Activity, data: String) {
        val requestMap: HashMap< String, String> = HashMap()
        requestMap["data"] = data

        val api = ApiInterface.createApiCall(IUser::class.java)
        disposables.add(api.qrCodeScan(requestMap)
            .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(3)
                .subscribeBy(
                    onError = {
                              Logger.e("qrCodeApi:" + it.message)

                        ViewUtil.showDialog(
                            activity, "",
                            activity.getString(R.string.qrcode_dialog_api_fail_message),
                            activity.getString(R.string.qrcode_dialog_api_fail_positive), null
                        )

                    },
                    onComplete = {
                    },
                    onNext = {
                        val errCode = it.returnCode
                        Logger.d("API qrCodeApi() onNext,code=$errCode")
                        if (errCode != null) {
                            // Return codes other than these three, and a null code, are only
                            // logged.
                            when(errCode) {
                                "0000" -> {
                                    Logger.d("QR code API回傳 returnCode=0000, url="+ it.jData?.url)
                                    launchWebPage(activity, it.jData?.url)
                                }
                                "4000" -> { //參數錯誤
                                    Logger.e("QR code API回傳 returnCode=4000, parameter_failed:參數錯誤")
                                    ViewUtil.showToast(activity, "error code:4000")
                                }
                                "5000" -> { //系統錯誤
                                    Logger.e("QR code API回傳 returnCode=5000, failed:系統錯誤")
                                    ViewUtil.showToast(activity, "error code:5000")
                                }
                            }
                        }
                    }
                ))
    }

    /**
     * The valid flag and the code are set before isScanCompleted, so observers of the completion
     * flag read the current result.
     */
    var barcodeCallback: BarcodeCallback? = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            if (!isScanCompleted.value!!) {
                beepManager?.playBeepSound()
                Logger.d("barcodeResult:" + result.text)
                isScanValidCode.value = scanCodeInWhiteList(result.text)
                scannedCode.value = result.text
                isScanCompleted.value = true
                // Reported for every first scan, whether or not it is on the whitelist.
                sendUleApiQRCodeScanned(result.text)
            }
        }

        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {}
    }

    /**
     * Sends the app version, the qrcode and scan labels and the scanned text through apiUle, with
     * empty strings in the other slots.
     */
    fun sendUleApiQRCodeScanned(scannedCode: String?) {
        val version = com.eltezo.businessweek.reader.utils.CommonUtil.getAPPVersionName(MyApplication.getContext())
        com.eltezo.businessweek.reader.utils.CommonUtil.apiUle(
            version, "", "", "qrcode",
            "scan", "", scannedCode
        )
    }

    /**
     * clear disposes pending requests but leaves the container usable, which is harmless here
     * because the ViewModel is finished.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    }
