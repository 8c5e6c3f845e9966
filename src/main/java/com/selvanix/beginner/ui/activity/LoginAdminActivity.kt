/*
 * Runs the admin sign-in screen. A button tap reads the account and password fields and stops with
 * a toast if either is blank; otherwise it passes both to the view model. A LiveData observer
 * registered in onCreate reacts to the reply. A success carrying a result saves the admin and
 * replaces this screen with AdminActivity. A failure carrying a message shows that message as a
 * toast.
 */
package com.selvanix.beginner.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.gyf.immersionbar.ImmersionBar
import com.selvanix.beginner.R
import com.selvanix.beginner.app.util.ToastUtils
import com.selvanix.beginner.ui.common.AbstractActivity
import com.selvanix.beginner.viewmodel.AdminLoginViewModel
import kotlinx.android.synthetic.main.activity_login_admin.*

class LoginAdminActivity : AbstractActivity() {

    private val viewModel: AdminLoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_admin)
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .init()

        submit_btn.setOnClickListener {
            attemptLogin()
        }

        // The observer is registered once, with this activity as lifecycle owner, so replies are
        // only delivered while the screen is started.
        observeResult()
    }

    private fun observeResult() {
        viewModel.getMessageData().observe(this, Observer {
            if (it != null) {
                if (it.isSuccess) {
                    // A success whose result is null does nothing: there is no navigation and no
                    // toast.
                    it.result?.apply {
                        viewModel.saveAdmin(this)
                        openAdminActivity()
                    }
                } else {
                    it.resMsg?.apply {
                        ToastUtils.showText(this)
                    }
                }
            }
        })
    }

    private fun attemptLogin() {
        val account = edit_id.text.toString()
        // isBlank also rejects input made only of whitespace. The account is checked first, and
        // any failed check returns before login is called.
        if (account.isBlank()) {
            ToastUtils.showText("请输入管理员账号")
            return
        }
        val pwd = tvPwd.text.toString()
        if (pwd.isBlank()) {
            ToastUtils.showText("请输入密码")
            return
        }
        viewModel.login(account, pwd)
    }

    private fun openAdminActivity() {
        val intent = Intent(this, AdminActivity::class.java)
        startActivity(intent)
        // Finishing takes the login screen off the back stack, so pressing back on the admin
        // screen does not return here.
        finish()
    }

}
