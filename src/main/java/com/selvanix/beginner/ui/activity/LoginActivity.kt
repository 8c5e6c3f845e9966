/*
 * Runs the login screen: checks that an id is present and the phone is exactly 11 characters, then
 * asks LoginViewModel to log in or to send an SMS code. It reacts to the view model's LiveData:
 * stored user or admin data routes to MainActivity or AdminActivity, and a successful info
 * response is saved. A successful login opens a dialog whose confirm button copies a fixed text
 * and launches another app by component name. The code button stays locked for a 60-second
 * CodeCountdownTimer, which onDestroy cancels.
 */
package com.selvanix.beginner.ui.activity

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import com.gyf.immersionbar.ImmersionBar
import com.selvanix.beginner.R
import com.selvanix.beginner.app.util.ToastUtils
import com.selvanix.beginner.model.entity.Resp
import com.selvanix.beginner.ui.common.AbstractActivity
import com.selvanix.beginner.viewmodel.LoginViewModel
import logging.Logger
import kotlinx.android.synthetic.main.activity_login.*

class LoginActivity : AbstractActivity(), View.OnClickListener {
    // Scoped to this activity, so the view model outlives configuration changes.
    private val viewModel by viewModels<LoginViewModel>()
    // 60000 ms total with a tick every 1000 ms; it is created on first use, which may be the
    // cancel in onDestroy.
    private val countTimer by lazy {
        CodeCountdownTimer(1000 * 60, 1000)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .init()
        observeViewModel()
        bindClickListeners()
    }

    private fun observeViewModel() {
        // Any value emitted here navigates and finishes this screen; each refresh call after its
        // observer asks the view model to load that data.
        viewModel.userLiveData.observe(this, { startAndFinish(MainActivity::class.java) })
        viewModel.refreshUser()
        viewModel.adminLiveData.observe(this, { startAndFinish(AdminActivity::class.java) })
        viewModel.refreshAdmin()
        // Null responses are ignored; success with a result saves it, failure toasts resMsg when
        // present.
        viewModel.userInfoResult.observe(this, { resp ->
            resp ?: return@observe
            if (resp.isSuccess) resp.result?.let { viewModel.saveUserInfo(it) } else resp.resMsg?.let { ToastUtils.showText(it) }
        })
        // resMsg is toasted whether or not login succeeded; only success opens the dialog.
        viewModel.loginResult.observe(this, { resp ->
            resp ?: return@observe
            resp.resMsg?.let { ToastUtils.showText(it) }
            if (resp.isSuccess) showResponseDialog(resp)
        })
        viewModel.loadNotice()
    }

    override fun onDestroy() {
        // Cancelling stops further ticks from touching code_btn once the activity is gone.
        countTimer.cancel()
        Logger.d("onDestroy")
        super.onDestroy()
    }


    private fun startAndFinish(cls: Class<*>) {
        startActivity(Intent(this, cls))
        finish()
    }

    private fun bindClickListeners() {
        login_btn.setOnClickListener(this)
        code_btn.setOnClickListener(this)
        tv_reg.setOnClickListener(this)
        tv_admin_reg.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Both fields are read on every click, though only the login and code buttons use them.
        val id = edit_id.text.toString()
        val phone = edit_phone.text.toString()
        val intent = Intent()
        when (v.id) {
            R.id.login_btn -> {
                if (id.isBlank()) {
                    ToastUtils.showMessageRes(R.string.login_input_id)
                    return
                }
                // Only the length is checked, not the content: a 10-character entry is rejected,
                // while any 11 non-blank characters pass.
                if (phone.isBlank() || phone.length != 11) {
                    ToastUtils.showMessageRes(R.string.login_input_phone)
                    return
                }
                viewModel.loginWithPhone(id, phone)
            }
            R.id.code_btn -> {
                if (id.isBlank()) {
                    ToastUtils.showMessageRes(R.string.login_input_id)
                    return
                }
                if (phone.isBlank() || phone.length != 11) {
                    ToastUtils.showMessageRes(R.string.login_input_phone)
                    return
                }
                // The timer starts before the request, so the button stays locked even if sending
                // fails.
                countTimer.start()
                viewModel.requestSmsCode(id, phone)
            }
            R.id.tv_reg -> {
                intent.setClass(this, RegisterActivity::class.java)
                // Request code 14 is matched in onActivityResult.
                startActivityForResult(intent, 14)
            }
            R.id.tv_admin_reg -> {
                intent.setClass(this, LoginAdminActivity::class.java)
                startActivity(intent)
                // Finishing keeps this screen out of the back stack behind the admin login.
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK return from registration fills the fields; missing or empty extras
        // leave the current text in place.
        if (requestCode == 14 && resultCode == RESULT_OK) {
            val id = data?.getStringExtra("id")
            val phone = data?.getStringExtra("phone")
            if (!TextUtils.isEmpty(id)) edit_id.setText(id)
            if (!TextUtils.isEmpty(phone)) edit_phone.setText(phone)
        }
    }

    private fun showResponseDialog(resp: Resp<*>) {
        val format = getString(R.string.login_format_msg_dialog)
        // String.format renders a null resMsg as "null".
        val msg = String.format(format, resp.resMsg)
        Logger.d("onResponse: %s", msg)
        // Not cancelable, so the user must choose go or cancel.
        AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert)
            .setCancelable(false).setMessage(msg)
            .setTitle(R.string.tip).setPositiveButton(R.string.go) { dialog, _ ->
                copyInviteCodeAndOpenWeChat()
                dialog.dismiss()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }

    private fun copyInviteCodeAndOpenWeChat() {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // Puts a fixed plain-text value on the clipboard before the other app opens.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", "demo-account"))

        try {
            val intent = Intent(Intent.ACTION_MAIN)
            // Explicit launcher component of another app; FLAG_ACTIVITY_NEW_TASK starts it in its
            // own task.
            val cn = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.component = cn
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Reached when that app is not installed; a long toast replaces the launch.
            Toast.makeText(applicationContext, R.string.login_no_wechat_warn, Toast.LENGTH_LONG).show()
        }
    }

    // Inner class, so its callbacks can reach code_btn on the enclosing activity.
    inner class CodeCountdownTimer(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

        /**
         * Runs about once a second and shows whole seconds left, e.g. 59500 ms gives "(59)秒",
         * keeping the button unclickable.
         */
        override fun onTick(millisUntilFinished: Long) {
            code_btn.setTextColor(Color.parseColor("#3478b9"))
            code_btn.isClickable = false
            code_btn.text = String.format("(%s)秒", millisUntilFinished / 1000)
        }

        /**
         * After 60 seconds this restores clickability and colour, so a new code can be requested.
         */
        override fun onFinish() {
            code_btn.text = "重新获取"
            code_btn.isClickable = true
            code_btn.setTextColor(Color.parseColor("#4eb84a"))
        }
    }
}
