/*
 * Holds the admin login flow: login() sends the ID and password through api.loginAdmin on the io
 * scheduler, handles the reply on the main thread, and posts it into a LiveData that the view
 * reads through getMessageData(). saveAdmin() tags crash reports with the admin's ID, then hands
 * the admin to the repository.
 */
package com.selvanix.beginner.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tencent.bugly.crashreport.CrashReport
import com.selvanix.beginner.model.entity.Admin
import com.selvanix.beginner.model.entity.Resp
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class AdminLoginViewModel: BaseViewModel() {

    private val adminResult : MutableLiveData<Resp<Admin>> by lazy { MutableLiveData<Resp<Admin>>() }

    fun getMessageData(): LiveData<Resp<Admin>> {
        return adminResult
    }

    override fun clearLogin() {
        repository.getAdmin()
    }

    fun saveAdmin(admin: Admin) {
        CrashReport.setUserId(admin.ID)
        repository.setAdmin(admin)
    }

    fun login(id: String, pwd: String) {
        api.loginAdmin(id, pwd)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<Resp<Admin>> {
                override fun onSubscribe(d: Disposable) {

                }

                // Every response that arrives is posted as is, so observers must check the Resp
                // itself for success.
                override fun onSuccess(adminResp: Resp<Admin>) {
                    adminResult.value = adminResp
                }

                // Any error posts null, so observers must treat null as a failed request.
                override fun onError(e: Throwable) {
                    adminResult.value = null
                }

            })
    }

}
