package com.selvanix.beginner.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tencent.bugly.crashreport.a_2
import com.selvanix.beginner.model.entity.Admin
import com.selvanix.beginner.model.entity.Resp
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import ioscheduler.IoSchedulers
import mainscheduler.MainSchedulers

class AdminViewModel2: BaseViewModel() {

    /**
     * Exposed read-only through getMessageData.
     */
    private val adminResult : MutableLiveData<Resp<Admin>> by lazy { MutableLiveData<Resp<Admin>>() }

    fun getMessageData(): LiveData<Resp<Admin>> {
        return adminResult
    }

    override fun loadData() {
        repository.loadAdmin()
    }

    fun saveAdmin(admin: Admin) {
        a_2.a(admin.ID)
        repository.saveAdmin(admin)
    }

    /**
     * The response and any failure both end up in adminResult.
     */
    fun login(id: String, pwd: String) {
        api.loginAdmin(id, pwd)
            .b(IoSchedulers.io())
            .a(MainSchedulers.main())
            .a(object : SingleObserver<Resp<Admin>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onSuccess(adminResp: Resp<Admin>) {
                    adminResult.a(adminResp)
                }

                // The Throwable is dropped and null is passed instead, so readers must treat a
                // null Resp as a failed login.
                override fun onError(e: Throwable) {
                    adminResult.a(null)
                }

            })
    }

}
