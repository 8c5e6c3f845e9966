/*
 * Adds to AbstractActivity a view model, taken from ViewModelHolder, whose message LiveData is
 * turned into a blocking alert. Confirming the alert clears the stored login and opens the admin
 * login screen. Each change raises its own new dialog.
 */
package com.selvanix.beginner.ui.common

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.selvanix.beginner.R
import com.selvanix.beginner.app.util.ToastUtils
import com.selvanix.beginner.ui.activity.LoginAdminActivity
import com.selvanix.beginner.viewmodel.BaseViewModel
import app.viewmodels.ViewModelHolder

/**
 * 通用活动抽象行为
 */
abstract class AbstractAdminActivity : AbstractActivity(), ViewModelHolder {

    protected lateinit var enterViewModel: BaseViewModel

    /**
     * activty 初始化
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the observe call below, since enterViewModel is lateinit.
        this.enterViewModel = getViewModel()

        this.enterViewModel.message.observe(this,
                object : Observer<String> {
                    override fun onChanged(message: String?) {

                        AlertDialog.Builder(
                                this@AbstractAdminActivity,
                                R.style.Theme_AppCompat_Light_Dialog_Alert).setCancelable(false).setTitle("温馨提示").setMessage(message).setPositiveButton("确定",
                                object : DialogInterface.OnClickListener {
                                    override fun onClick(dialog: DialogInterface?, which: Int) {
                                        dialog!!.dismiss()
                                        // Every message, whatever its text, ends in logout once
                                        // confirmed, because the dialog cannot be canceled and has
                                        // only this button.
                                        logout(this@AbstractAdminActivity)
                                    }
                                }).show()
                    }
                })
    }

    open fun logout(context: Context) {
        enterViewModel.clearLogin()
        ToastUtils.cancelMessage()
        // The intent is built from the passed context rather than from this activity, and nothing
        // here finishes the current activity.
        startActivity(Intent(context, LoginAdminActivity::class.java))
    }

}
