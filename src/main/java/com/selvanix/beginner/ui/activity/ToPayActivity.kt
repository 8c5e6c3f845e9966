/*
 * Runs a payment screen that lets the user pay for an order with Alipay or WeChat. On creation it
 * asks for phone-state and storage permissions and closes the screen if either is refused. It also
 * starts observing two PayViewModel streams. messageData supplies the Alipay order string, which
 * is stored in orderInfo and parsed to show the amount. wxPay supplies WeChat parameters, which
 * are handed to the WeChat SDK. The row click handlers keep exactly one checkbox ticked, and the
 * pay button acts on it. The Alipay call runs off the main thread, and its subscription is
 * disposed in onDestroy.
 */
package com.selvanix.beginner.ui.activity

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.selvanix.beginner.R
import com.selvanix.beginner.app.util.ToastUtils
import com.selvanix.beginner.model.entity.Order
import com.selvanix.beginner.model.entity.PayResult
import com.selvanix.beginner.model.entity.Resp
import com.selvanix.beginner.model.entity.WxPay
import com.selvanix.beginner.ui.common.AbstractUserActivity
import com.selvanix.beginner.viewmodel.BaseViewModel
import com.selvanix.beginner.viewmodel.PayViewModel
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_to_pay.*
import logging.Logger
import java.net.URLDecoder

class ToPayActivity : AbstractUserActivity(), View.OnClickListener {

    companion object {
        /**
         * Request code passed to requestPermissions and matched again in
         * onRequestPermissionsResult, so only this request's result is handled.
         */
        const val PHONE_PERMISSION_REQUEST = 1002
    }

    private val viewModel: PayViewModel by viewModels()

    /**
     * Set only when messageData reports success or ready-to-pay, so it stays null until the view
     * model answers, and payWithAlipay passes it on unchecked.
     */
    private var orderInfo: String? = null //订单信息
    /**
     * Keeps the Alipay subscription so onDestroy can cancel it if the screen closes while the
     * payment is still running.
     */
    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_to_pay)
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .init()
        bindClickListeners()
        // The request is asynchronous, so observing and loading start at once, and a refusal only
        // closes the screen later.
        requestPhonePermissions()
        observeViewModel()
    }

    private fun bindClickListeners() {
        clAlipay.setOnClickListener(this)
        clWechat.setOnClickListener(this)
        clUnipay.setOnClickListener(this)
        btn_pay.setOnClickListener(this)
    }

    /**
     * 申请电话权限
     */
    private fun requestPhonePermissions() {
        // Both permissions are requested together if either one is missing, so one grant plus one
        // denial still leads to a second prompt.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                PHONE_PERMISSION_REQUEST
            )
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            PHONE_PERMISSION_REQUEST -> {
                // An empty result, as happens when the request is interrupted, is treated the same
                // as a refusal and ends the screen.
                if (grantResults.isEmpty()) {
                    showToast(this, getString(R.string.permission_rejected))
                    finish()
                } else {
                    // A single denied entry is enough to close the screen; the return stops after
                    // the first denial, so finish runs only once.
                    for (i in grantResults) {
                        if (i == PackageManager.PERMISSION_DENIED) {
                            showToast(this, getString(R.string.permission_rejected))
                            finish()
                            return
                        }
                    }
                }
            }
        }

    }

    private fun observeViewModel() {
        viewModel.messageData.observe(this, Observer {
            if (it != null) {
                // Either flag means the result is the Alipay order string, which is both kept for
                // payment and parsed for display.
                if (it.isSuccess || it.isReadyToPay) {
                    orderInfo = it.result
                    orderInfo?.let {
                        tvAmount.text = String.format("订单金额：¥%s", parseTotalAmount(it))
                    }
                } else if (it.isNeedLogin) {
                    viewModel.showLoginPrompt()
                } else {
                    it.resMsg?.let {
                        ToastUtils.showText(it)
                    }
                }
            }
        })
        // Loading starts only after the observer is attached, and the answer arrives through the
        // messageData handler above.
        viewModel.loadPayQr()

        viewModel.wxPay.observe(this, Observer {
            if (it != null) {
                if (it.isSuccess) {
                    it.result?.let {
                        startWechatPay(it)
                    }
                } else if (it.isNeedLogin) {
                    viewModel.showLoginPrompt()
                } else {
                    it.resMsg?.let {
                        ToastUtils.showText(it)
                    }
                }
            }
        })
    }

    /**
     * Scans the &-separated order string for the biz_content field, URL-decodes its value and
     * reads total_amount from the JSON. For example,
     * "a=1&biz_content=%7B%22total_amount%22%3A%220.01%22%7D" decodes to {"total_amount":"0.01"}
     * and returns "0.01". Without a biz_content field the result is "error", which is then shown
     * as the amount.
     */
    private fun parseTotalAmount(orderInfo: String): String {
        val infoRs = orderInfo.split("&")
        val gson = Gson()
        for (str in infoRs) {
            if (str.startsWith("biz_content")) {
                Logger.log("getPrice: %s", str)
                val priceRs = str.split("=")
                Logger.log("getPrice: %s", URLDecoder.decode(priceRs[1]))
                // Only the piece after the first "=" is used, so an "=" inside the encoded value
                // would cut the JSON short.
                return gson.fromJson<Order>(URLDecoder.decode(priceRs[1]), Order::class.java)
                    .total_amount
            }
        }
        return "error"
    }


    override fun onClick(v: View) {
        Logger.log("onClick: ")
        when (v.id) {
            R.id.btn_pay -> {
                Logger.log("onClick: pay")
                // The first ticked box wins, checked in the order Alipay, WeChat, UnionPay; the
                // row handlers below normally leave only one ticked.
                when {
                    cbAlipay.isChecked -> {
                        payWithAlipay()
                    }
                    cbWechat.isChecked -> {
                        // WeChat does not pay here directly: this fetches the parameters, and
                        // startWechatPay runs once wxPay emits a successful result.
                        viewModel.loadWxPay()
                    }
                    cbUnipay.isChecked -> {
                        payWithUnionPay()
                    }
                    else -> {
                        showToast(this, "请选中支付方式")
                    }
                }
            }
            // The three rows act as a radio group, and each click clears the other two boxes.
            R.id.clAlipay -> {
                cbAlipay.isChecked = true
                cbWechat.isChecked = false
                cbUnipay.isChecked = false

            }
            R.id.clWechat -> {
                cbAlipay.isChecked = false
                cbWechat.isChecked = true
                cbUnipay.isChecked = false

            }
            R.id.clUnipay -> {
                cbAlipay.isChecked = false
                cbWechat.isChecked = false
                cbUnipay.isChecked = true

            }
        }
    }

    private fun payWithUnionPay() {
    }

    /**
     * Registers the app id from resources before sending. Every field comes straight from the
     * server's WxPay object, with packageX mapped to packageValue. The payment outcome is not
     * handled in this class.
     */
    private fun startWechatPay(pay: WxPay) {
        //start WeiChat
        val wxApi = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id), false)
        wxApi.registerApp(getString(R.string.wx_app_id))
        val request = PayReq()
        request.appId = pay.appid
        request.partnerId = pay.partnerid
        request.prepayId = pay.prepayid
        request.nonceStr = pay.noncestr
        request.timeStamp = pay.timestamp
        request.packageValue = pay.packageX
        request.sign = pay.sign
        request.extData = pay.extdata
        wxApi.sendReq(request)
    }


    /**
     * 支付宝支付业务
     */
    private fun payWithAlipay() {
        Logger.log("doAlipay: ")
        // payV2 blocks until the Alipay flow ends, so it runs on the io scheduler, and its result
        // map is delivered on the main thread where dialogs can be shown. The true argument asks
        // the SDK to show its loading indicator.
        Single.fromCallable {
            PayTask(this).payV2(orderInfo, true)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<Map<String, String>> {
                override fun onSuccess(resultMap: Map<String, String>) {

                    val resp = PayResult(resultMap)
                    val resultStatus = resp.resultStatus
                    // Only resultStatus "9000" counts as success here; any other status, including
                    // a user cancel, shows the failure dialog.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showDialog(
                            this@ToPayActivity,
                            getString(R.string.pay_success) + "支付成功！",
                            DialogInterface.OnDismissListener {
                                startActivity(Intent(this@ToPayActivity, MainActivity::class.java))
                                finish()
                            })
                    } else {
                        showDialog(this@ToPayActivity, getString(R.string.pay_failed) + "支付失败！")
                    }
                }

                // Stored so onDestroy can dispose it.
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                // Reached when payV2 throws, for example when orderInfo is still null or
                // malformed, and shown the same as a failed status.
                override fun onError(e: Throwable) {
                    showDialog(this@ToPayActivity, getString(R.string.pay_failed) + "支付失败！")
                }
            })

    }

    /**
     * Hands the pay view model to AbstractUserActivity.
     */
    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    /**
     * With no listener the confirm button simply closes the dialog; the listener, when given, runs
     * on any dismissal, not just on confirm.
     */
    private fun showDialog(
        context: Context,
        message: String,
        onDismissListener: DialogInterface.OnDismissListener? = null
    ) {
        AlertDialog.Builder(context).setMessage(message).setPositiveButton(R.string.confirm, null)
            .setOnDismissListener(onDismissListener).show()
    }

    private fun showToast(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
    }

    override fun onDestroy() {
        // Copied to a local so the null check and dispose see the same value.
        val d = disposable
        if (d != null && !d.isDisposed) {
            d.dispose()
            disposable = null
        }
        // Disposal comes before super.onDestroy so no result callback can reach the screen as it
        // is torn down.
        super.onDestroy()
    }
}
