/*
 * Scans a QR code with the camera and returns its text to the calling activity. onCreate makes
 * this activity the ZXingView delegate and sets the scan style and barcode types. onStart and
 * onStop open and close the camera as the screen becomes visible or hidden, and onDestroy releases
 * the view. A successful scan vibrates, then finishes with RESULT_OK and the text in the "result"
 * extra.
 */
package com.selvanix.beginner.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Vibrator
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import cn.bingoogolapple.qrcode.core.BarcodeType
import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.gyf.immersionbar.ImmersionBar
import com.selvanix.beginner.R
import logging.Logger
import app.databinding.ResourceIds

class QRActivity : AppCompatActivity(), QRCodeView.Delegate {
    /**
     * Enables vector drawables from resources once, when the class loads.
     */
    companion object {
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr)

        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .init()
        findViewById<ZXingView>(ResourceIds.Id.zxingview).setDelegate(this)
        findViewById<ZXingView>(ResourceIds.Id.zxingview).changeToScanQRCodeStyle()

        // Limits decoding to the library's high-frequency barcode set, with no custom hints.
        findViewById<ZXingView>(ResourceIds.Id.zxingview).setType(BarcodeType.HIGH_FREQUENCY, null);
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the activity becomes visible, paired with stopCamera in onStop.
        findViewById<ZXingView>(ResourceIds.Id.zxingview).startCamera()
        findViewById<ZXingView>(ResourceIds.Id.zxingview).startSpotAndShowRect()
    }

    override fun onStop() {
        findViewById<ZXingView>(ResourceIds.Id.zxingview).stopCamera()
        super.onStop()
    }

    override fun onDestroy() {
        findViewById<ZXingView>(ResourceIds.Id.zxingview).onDestroy()
        super.onDestroy()
    }

    private fun vibrate() {
        // Vibrates for 200 ms to signal a successful scan.
        val vibrator: Vibrator = this.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(200)
    }

    override fun onScanQRCodeSuccess(result: String) {
        Logger.info("result:%s", result)
        title="扫描结果为："+result
        vibrate()
        // The caller reads the scanned text from the "result" extra when RESULT_OK comes back.
        val intent = Intent()
        intent.putExtra("result", result)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Adds the dark-scene hint to the tip text at most once and removes it when light returns. For
     * a tip "Scan code", darkness gives "Scan code" plus the hint. Cutting at the hint's index
     * restores "Scan code" and also drops anything after the hint.
     */
    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
        val zXingView=findViewById<ZXingView>(ResourceIds.Id.zxingview)
        val scanBoxView=zXingView.getScanBoxView()
        val tipText=scanBoxView.getTipText()
        if (isDark) {
            if (!tipText.contains("\n环境过暗，请打开闪光灯")) {
                scanBoxView.setTipText(tipText + "\n环境过暗，请打开闪光灯")
            }
        } else {
            if (tipText.contains("\n环境过暗，请打开闪光灯")) {
                val ambientBrightnessTip: String = "\n环境过暗，请打开闪光灯"
                val index=tipText.indexOf(ambientBrightnessTip)
                val tipTextNew=tipText.substring(0, index)
                scanBoxView.setTipText(tipTextNew)
            }
        }
    }

    /**
     * Only logs the failure; the activity stays open without a working camera.
     */
    override fun onScanQRCodeOpenCameraError() {
        Logger.error("打开相机出错")
    }
}
