/*
 * Receives WeChat Open SDK callbacks. The launching Intent is passed to handleIntent, which calls
 * back onResp or onReq on this activity. Each response is logged. A pay response then shows a
 * success or failure toast and closes the screen. Responses of other types are only logged and
 * leave the activity open.
 */
package com.selvanix.beginner.wxapi

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.selvanix.beginner.R
import logging.Logger

class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    private var payApi: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wxpay_entry)

        // The API must exist before handleIntent runs, and the app id comes from a string
        // resource.
        payApi = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id))
        payApi?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Storing the new intent keeps getIntent in step when a result reaches an existing
        // instance.
        this.intent = intent
        payApi?.handleIntent(intent, this)
    }

    override fun onResp(resp: BaseResp) {
        Logger.d("onPayFinish, errCode = %s, errStr = %s", resp.errCode, resp.errStr)

        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only errCode 0 counts as success, and any non-zero code shows the failure toast.
            if (resp.errCode == 0) {
                Toast.makeText(this, "支付成功", Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(this, "支付失败", Toast.LENGTH_LONG).show()
            }
            finish()
        }
    }

    override fun onReq(req: BaseReq) {

    }
}
