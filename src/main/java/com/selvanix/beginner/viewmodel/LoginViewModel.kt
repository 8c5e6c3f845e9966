/*
 * Drives user login and the startup notice. Each network call runs on the io scheduler, returns on
 * the main thread and writes its Resp into a private MutableLiveData, which the UI reads through
 * the matching read-only property. Errors are written as null, except in loadNotice, which drops
 * them. Cached user and admin records come from UserCache, and loading one also makes it the
 * crash-report user ID.
 */
package com.selvanix.beginner.viewmodel

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api2.ApiServiceHolder
import app.api2.BeginnerApi
import app.api2.UserCache
import com.tencent.bugly.crashreport.CrashReport
import com.selvanix.beginner.R
import com.selvanix.beginner.app.ActivityStack
import com.selvanix.beginner.model.entity.Admin
import com.selvanix.beginner.model.entity.Resp
import com.selvanix.beginner.model.entity.User
import com.selvanix.beginner.model.entity.UserX
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import logging.Logger
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 *
 * 处理登录和跟登录相关的请求
 *
 */
class LoginViewModel: ViewModel() {

    private val userHolder: MutableLiveData<User> by lazy {MutableLiveData<User>()}
    private val adminHolder: MutableLiveData<Admin> by lazy { MutableLiveData<Admin>() }
    private val userInfoHolder: MutableLiveData<Resp<UserX>> by lazy { MutableLiveData<Resp<UserX>>() }
    private val loginResultHolder: MutableLiveData<Resp<String>> by lazy { MutableLiveData<Resp<String>>() }

    private val api: BeginnerApi = ApiServiceHolder.getService()
    private val userStore: UserCache = UserCache.getInstance()

    val userLiveData: LiveData<User>
        get() = userHolder

    val adminLiveData: LiveData<Admin>
        get() = adminHolder

    val userInfoResult: LiveData<Resp<UserX>>
        get() = userInfoHolder

    val loginResult: LiveData<Resp<String>>
        get() = loginResultHolder

    fun refreshUser() {
        // Returns without touching userLiveData when no user is cached, so observers keep their
        // last value.
        val user = userStore.getUser() ?: return
        CrashReport.setUserId(user.userId)
        userHolder.value = user
    }


    /**
     * Writes the login result to the cache first, then rereads it through refreshUser, so
     * userLiveData gets the cached User rather than the UserX passed in.
     */
    fun saveUserInfo(result: UserX) {
        CrashReport.setUserId(result.userId)
        userStore.setUser(result)

        refreshUser()

    }

    fun refreshAdmin() {
        // Same pattern as refreshUser: with no cached admin there is no update and no crash-report
        // ID change.
        val admin = userStore.getAdmin() ?: return
        CrashReport.setUserId(admin.ID)
        adminHolder.value = admin
    }

    /**
     * The checkUserExists response is published through loginResult rather than a separate holder,
     * and null there means the call failed.
     */
    fun requestSmsCode(id: String, phone: String) {
        api.checkUserExists(id, phone)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: SingleObserver<Resp<String>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onSuccess(resp: Resp<String>) {
                    loginResultHolder.value = resp
                }


                override fun onError(e: Throwable) {
                    loginResultHolder.value = null
                }

            })
    }

    /**
     * The Resp<UserX> only lands in userInfoResult; writing it to the cache is done separately
     * through saveUserInfo.
     */
    fun loginWithPhone(id: String, phone: String) {
        api.login(id, phone)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<Resp<UserX>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onSuccess(loginResultResp: Resp<UserX>) {
                    userInfoHolder.value = loginResultResp
                }


                override fun onError(e: Throwable) {
                    userInfoHolder.value = null
                }

            })
    }

    fun loadNotice() {
        api.getNotice()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: SingleObserver<Resp<String>> {
                override fun onSubscribe(d: Disposable) {

                }

                // Nothing is shown unless the request succeeds. A null result shows an empty
                // message, and isInFix decides whether confirming the dialog exits the app.
                override fun onSuccess(resp: Resp<String>) {
                    if (resp.isSuccess) {
                        if (resp.isInFix) {
                            showMessageDialog(resp.result ?:"", true)
                        } else {
                            showMessageDialog(resp.result ?:"", false)
                        }
                    }
                }


                // Errors are dropped, so a failed notice request shows nothing and posts nothing.
                override fun onError(e: Throwable) {
                }


            })
    }


    private fun showMessageDialog(s: String, exit: Boolean) {
        // Falls back from the top activity to the bottom one, and skips the dialog if the stack
        // has neither.
        val topActivity: Activity = ActivityStack.get().topActivity() ?: ActivityStack.get().bottomActivity() ?: return
        Logger.debug("topActivity->%s", topActivity)
        AlertDialog.Builder(topActivity, R.style.Theme_AppCompat_Light_Dialog_Alert)
            .setTitle("温馨提示")
            .setMessage(s)
            .setCancelable(false)
            .setPositiveButton("确定", ConfirmClickListener(exit))
            .show()
    }

    /**
     * The dialog is not cancelable, so this button is the only way to close it. With exit true, as
     * under isInFix, it dismisses the dialog and then calls ActivityStack.exit().
     */
    private class ConfirmClickListener(private val exit: Boolean) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            if (exit) {
                ActivityStack.get().exit()
            }
        }
    }
}
