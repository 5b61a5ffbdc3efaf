/*
 * Scans QR codes through a continuously decoding barcode view and acts on each result the view
 * model marks complete. initData creates the beep manager, sets continuous focus and the camera
 * id, and reads the "Url" extra; initView starts decoding and wires the AR tab, which logs an
 * event, opens that URL in WebActivity when present, and finishes. The scan observer sends a valid
 * code's "data" parameter to the QR code API or opens it as a web page, and for any other code
 * shows a dialog offering the external browser or a return to scanning. The camera runs between
 * onResume, once permissions are held, and onPause.
 */
package com.eltezo.businessweek.reader.newarch.presentation.qrcode

import android.Manifest
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.eltezo.businessweek.reader.R
import com.eltezo.businessweek.reader.databinding.ActivityScannerBinding
import com.eltezo.businessweek.reader.newarch.presentation.BaseActivity
import com.eltezo.businessweek.reader.newarch.utils.Constants
import com.eltezo.businessweek.reader.newarch.utils.ViewUtil
import com.eltezo.businessweek.reader.other.MyApplication
import com.eltezo.businessweek.reader.ui.web.WebActivity
import com.eltezo.businessweek.reader.utils.CommonUtil
import com.google.zxing.client.android.BeepManager
import com.eltezo.businessweek.reader.newarch.utils.CommonUtil as NewArchCommonUtil

class ScannerActivity : BaseActivity<ActivityScannerBinding, ScannerViewModel>(
    viewModel = ScannerViewModel(
        Application()
    )
) {

    /**
     * Stays null when the launching intent has no "Url" extra; only the AR tab reads it.
     */
    var url : String? = null

    /**
     * Lets onResume request the permissions at most once per activity instance; it is not saved,
     * so a recreated activity asks again.
     */
    private var permissionRequested = false

    override fun layoutId(): Int = R.layout.activity_scanner

    override fun getBundleExtras(extras: Bundle) {

    }

    override fun isFullScreenMode(): Boolean = false

    override fun statusBarColor(): Int = R.color.main_red

    override fun statusBarTextDarkMode(): Boolean = true

    override fun bindLayoutWithViewModel() {
        dataBinding.viewModel = viewModel
    }

    override fun initData() {
        viewModel.remoteConfigInit(this@ScannerActivity)
        //Control camera
        viewModel.beepManager = BeepManager(this@ScannerActivity)
        val settings = dataBinding.barcodeView.barcodeView.cameraSettings
        settings.isContinuousFocusEnabled = true
        settings.requestedCameraId = viewModel.CAMERA_BACK

        url = intent?.getStringExtra("Url")
    }

    override fun initView() {
        //Control camera
        dataBinding.barcodeView.initializeFromIntent(intent)

        //Hide status text
        this@ScannerActivity.findViewById<TextView>(R.id.zxing_status_view)?.visibility =
            View.GONE

        //Continuous scanning
        dataBinding.barcodeView.decodeContinuous(viewModel.barcodeCallback)

        dataBinding.llar.setOnClickListener {
            dataBinding.imageqr.setImageResource(R.drawable.ic_gray)
            dataBinding.titleqr.setTextColor(Color.parseColor("#696969"))
            dataBinding.titlear.setTextColor(Color.parseColor("#ffffff"))
            // Logged on every AR tap before any navigation, whether or not a URL is set.
            CommonUtil.apiUle(
                CommonUtil.getAPPVersionName(MyApplication.getContext()),
                "",
                "",
                "ar_redpack",
                "app_switch_ar",
                "",
                CommonUtil.getAPPVersionName(MyApplication.getContext())
            )
            android.util.Log.d("ScannerActivity", "url: $url")
            if (!url.isNullOrEmpty()){
                val intent = Intent(this@ScannerActivity, WebActivity::class.java)
                intent.putExtra("Url", url)
                startActivityForResult(intent, 100)
            }
            // Runs whether or not WebActivity was started, so the AR tab always leaves the
            // scanner.
            this@ScannerActivity.finish()
        }
    }

    override fun setObserver() {
        // Only a click on imageBack is handled; clicks from any other id reach this listener and
        // are ignored.
        dataBinding.viewModel?.clickListener?.set(View.OnClickListener {
            if (it.id == R.id.imageBack) {
                finish()
            }
        })
        viewModel.run {
            // The !! requires the binding's lifecycleOwner to be set before this observer is
            // registered, otherwise it throws.
            isScanCompleted.observe(dataBinding.lifecycleOwner!!) {
                // Only true acts; the false written by the dialog's negative button is observed
                // and ignored, and it reopens the scanner for the next code.
                if (it == true) {
                    // Valid codes go to the API or a web page depending on requireSendQRCodeApi;
                    // any other completed scan gets the not-in-white-list dialog, whose positive
                    // button opens the code in an external browser and whose negative button sets
                    // isScanCompleted back to false.
                    if (isScanValidCode.value == true) {
                        // Do further actions according to the result
                        if (requireSendQRCodeApi()) {
                            // Valid QR code with required parameters, send its "data" parameter to the QR code API
                            val attendId =
                                NewArchCommonUtil.getUrlParamsByName("${scannedCode.value}", "data")
                            // Null when the scanned code has no "data" parameter, in which case no
                            // API call is made here.
                            if (attendId != null) {
                                qrCodeApi(this@ScannerActivity, attendId)
                            }
                        } else {
                            // Valid QR code and without required parameters, launch WebPage activity
                            launchWebPage(this@ScannerActivity, scannedCode.value)
                        }
                    } else {
                        // Set on positive button click
                        val positiveClickListener =
                            DialogInterface.OnClickListener { dialog, which ->
                                // Open link in browser
                                scannedCode.value?.let {
                                    // Reached only when scannedCode holds a value, so a null code
                                    // makes the positive button do nothing.
                                    openUrlInExternalBrowser(it)
                                }
                            }
                        // Set on negative button click
                        val negativeClickListener =
                            DialogInterface.OnClickListener { dialog, which ->
                                // Resume to enable the function of scanning the second QR code after click negative button
                                isScanCompleted.value = false
                            }

                        // Show not in white list QR code dialog
                        ViewUtil.showDialog(
                            this@ScannerActivity,
                            "",
                            getString(R.string.qrcode_dialog_not_in_white_list_message),
                            getString(R.string.qrcode_dialog_not_in_white_list_positive),
                            positiveClickListener,
                            getString(R.string.qrcode_dialog_not_in_white_list_negative),
                            negativeClickListener
                        )
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Every return to the screen resets the AR tab to its gray icon and text color.
        dataBinding.imagear.setImageResource(R.drawable.ar_icon_gray)
        dataBinding.titlear.setTextColor(Color.parseColor("#696969"))
        val sp: SharedPreferences =
            (getSharedPreferences("test", MODE_PRIVATE))
        val name = sp.getString("name", "")
        val age = sp.getInt("age", 0)
        if (NewArchCommonUtil.allPermissionGranted(
                this@ScannerActivity,
                Constants.REQUIRED_PERMISSIONS_QRCODE
            )
        ) {
            // The camera preview starts only when every QR permission is granted. Otherwise the
            // permissions are requested once per screen with request code 101.
            dataBinding.barcodeView.resume()
        } else if (permissionRequested) {
            // Already asked on this screen; a denial is not requested again.
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            // The rationale branch and the plain branch make the same request; checking
            // shouldShowRequestPermissionRationale only selects which one runs. When the
            // permission dialog closes, onResume runs again and starts the preview if all
            // permissions were granted.
            permissionRequested = true
            requestPermissions(Constants.REQUIRED_PERMISSIONS_QRCODE, 101)
        } else {
            permissionRequested = true
            requestPermissions(Constants.REQUIRED_PERMISSIONS_QRCODE, 101)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the camera preview while the screen is not in the foreground; onResume starts it
        // again.
        dataBinding.barcodeView.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the view model's reference to the BeepManager created for this activity in
        // initData.
        viewModel.beepManager = null
    }

    private fun openWeb(url: String) {
        val intent = Intent(this@ScannerActivity, WebActivity::class.java)
        intent.putExtra("Url", url)
        startActivityForResult(intent, 100)
    }

    private fun openUrlInExternalBrowser(url: String) {
        try {
            // A URI that no installed app can handle throws; the exception is printed and the
            // scanner stays open.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openAppARV2(eventId: String, eventImage: String) {
    }
}
